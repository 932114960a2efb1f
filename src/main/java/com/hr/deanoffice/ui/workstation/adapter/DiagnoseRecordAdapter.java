/*
 * Maps a visit bean onto the four slots of the shared row holder, and keeps no state of its own.
 */
package com.hr.deanoffice.ui.workstation.adapter;

import android.content.Context;

import com.hr.deanoffice.bean.WSWaitingDiagnoseBean;

import java.util.List;

/** A patient's visits: date, department, doctor and diagnose type. */
public class DiagnoseRecordAdapter extends WSListAdapter<WSWaitingDiagnoseBean> {

    public DiagnoseRecordAdapter(Context context, List<WSWaitingDiagnoseBean> items) {
        super(context, items);
    }

    @Override
    protected void bind(Holder holder, WSWaitingDiagnoseBean bean, int position) {
        // The last slot shows the seen mark only when getYnsee returns exactly "1"; any other
        // value, null included, leaves it empty.
        holder.set(join(bean.getDiagnoseDate(), bean.getDeptName()),
                join(field("医生", bean.getDocName()), field("诊断类型", bean.getDiagnoseType())),
                field("门诊号", bean.getClinicNo() != null ? bean.getClinicNo() : bean.getCliniCode()),
                "1".equals(bean.getYnsee()) ? "已诊" : "");
    }
}
