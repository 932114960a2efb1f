/*
 * Fills each row of the outpatient chooser. Name, sex and age form the title, the clinic number
 * the subtitle, the department the detail, and the diagnose date the time column.
 */
package com.hr.deanoffice.ui.workstation.adapter;

import android.content.Context;

import com.hr.deanoffice.bean.WSWaitingDiagnoseBean;

import java.util.List;

/** Outpatients to choose from: name, sex, age, clinic number and visit date. */
public class WaitingPatientAdapter extends WSListAdapter<WSWaitingDiagnoseBean> {

    public WaitingPatientAdapter(Context context, List<WSWaitingDiagnoseBean> items) {
        super(context, items);
    }

    @Override
    protected void bind(Holder holder, WSWaitingDiagnoseBean bean, int position) {
        // Only a null patientName falls back to getName(); an empty one stays and shows as
        // nothing.
        String name = bean.getPatientName() != null ? bean.getPatientName() : bean.getName();
        // The clinic number falls back from getClinicNo() to getCliniCode() only when it is null.
        // An empty department or date hides its view through set.
        holder.set(join(name, bean.getSex(), bean.getAge()),
                field("门诊号", bean.getClinicNo() != null ? bean.getClinicNo() : bean.getCliniCode()),
                bean.getDeptName(), bean.getDiagnoseDate());
    }
}
