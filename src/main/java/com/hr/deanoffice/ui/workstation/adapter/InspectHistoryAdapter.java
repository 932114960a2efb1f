/*
 * Maps an imaging-history bean onto the four slots of the shared row holder, and keeps no state or
 * selection behaviour.
 */
package com.hr.deanoffice.ui.workstation.adapter;

import android.content.Context;

import com.hr.deanoffice.bean.HistoryInspectBean;

import java.util.List;

/** A patient's earlier exams (imaging): item, department, place and date. */
public class InspectHistoryAdapter extends WSListAdapter<HistoryInspectBean> {

    public InspectHistoryAdapter(Context context, List<HistoryInspectBean> items) {
        super(context, items);
    }

    @Override
    protected void bind(Holder holder, HistoryInspectBean bean, int position) {
        // The patient name and source share the third slot, and the register time fills the last
        // slot.
        holder.set(bean.getExamItemName(),
                join(bean.getDepartmentName(), bean.getExamPlace()),
                join(bean.getPatientName(), bean.getPatientSourceName()),
                bean.getRegisterTime());
    }
}
