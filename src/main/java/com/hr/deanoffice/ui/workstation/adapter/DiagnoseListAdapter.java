/*
 * Maps a waiting-diagnose bean onto the four slots of the shared row holder, and keeps no state of
 * its own.
 */
package com.hr.deanoffice.ui.workstation.adapter;

import android.content.Context;

import com.hr.deanoffice.bean.WSWaitingDiagnoseBean;

import java.util.List;

/** The outpatients already seen: name, sex, age, clinic number, doctor and diagnose date. */
public class DiagnoseListAdapter extends WSListAdapter<WSWaitingDiagnoseBean> {

    public DiagnoseListAdapter(Context context, List<WSWaitingDiagnoseBean> items) {
        super(context, items);
    }

    @Override
    protected void bind(Holder holder, WSWaitingDiagnoseBean bean, int position) {
        // The bean has two name fields and two clinic-number fields. The first of each is used
        // unless it is null, so an empty string still wins over the second.
        String name = bean.getPatientName() != null ? bean.getPatientName() : bean.getName();
        String clinicNo = bean.getClinicNo() != null ? bean.getClinicNo() : bean.getCliniCode();
        holder.set(join(name, bean.getSex(), bean.getAge()),
                field("门诊号", clinicNo),
                join(bean.getDeptName(), bean.getDocName()),
                bean.getDiagnoseDate());
    }
}
