/*
 * Fills each row of the workstation search results. Name, sex and age form the title, the clinic
 * number the subtitle, department and doctor the detail, and the seen or waiting state the time
 * column.
 */
package com.hr.deanoffice.ui.workstation.adapter;

import android.content.Context;

import com.hr.deanoffice.bean.WSWaitingDiagnoseBean;

import java.util.List;

/** Patients found by the workstation search: name, sex, age, clinic number, seen or waiting. */
public class SearchResultAdapter extends WSListAdapter<WSWaitingDiagnoseBean> {

    public SearchResultAdapter(Context context, List<WSWaitingDiagnoseBean> items) {
        super(context, items);
    }

    @Override
    protected void bind(Holder holder, WSWaitingDiagnoseBean bean, int position) {
        // Only a null patientName falls back to getName(); an empty patientName is kept and join
        // then drops it, so no name shows.
        String name = bean.getPatientName() != null ? bean.getPatientName() : bean.getName();
        // The clinic number uses the same null-only fallback, from getClinicNo() to
        // getCliniCode().
        String clinicNo = bean.getClinicNo() != null ? bean.getClinicNo() : bean.getCliniCode();
        // "1".equals also copes with a null ynsee; any value other than "1", null included, shows
        // as waiting.
        holder.set(join(name, bean.getSex(), bean.getAge()),
                field("门诊号", clinicNo),
                join(bean.getDeptName(), bean.getDocName()),
                "1".equals(bean.getYnsee()) ? "已诊" : "待诊");
    }
}
