/*
 * Fills each row of the inpatient chooser. Bed and name form the title, sex and age the subtitle,
 * department and inpatient number the detail, and the admission date goes in the time column.
 */
package com.hr.deanoffice.ui.workstation.adapter;

import android.content.Context;

import com.hr.deanoffice.bean.ResidentWorkstationBean;

import java.util.List;

/** Inpatients to choose from: bed, name, sex, age, department and admission date. */
public class ResidentPatientAdapter extends WSListAdapter<ResidentWorkstationBean> {

    public ResidentPatientAdapter(Context context, List<ResidentWorkstationBean> items) {
        super(context, items);
    }

    @Override
    protected void bind(Holder holder, ResidentWorkstationBean bean, int position) {
        // The age shows only when getReportAge() is above 0, with its unit appended and a null
        // unit treated as nothing. For example, age 45 with a null unit gives "45", and age 0
        // gives "", which join drops so only the sex remains.
        holder.set(join(bean.getBedName(), bean.getPatientName()),
                join(bean.getReportSexName(), bean.getReportAge() > 0 ? bean.getReportAge() + (bean.getReportAgeunit() == null ? "" : bean.getReportAgeunit()) : ""),
                join(bean.getDeptName(), field("住院号", bean.getInpatientNo())),
                bean.getInDate());
    }
}
