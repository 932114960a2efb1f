package com.hr.deanoffice.ui.workstation.adapter;

import android.content.Context;

import com.hr.deanoffice.bean.DiagnoseHistoryBean;

import java.util.List;

/** The entries of a patient's outpatient record history: record name and type. */
public class DiagnoseHistoryAdapter extends WSListAdapter<DiagnoseHistoryBean> {

    public DiagnoseHistoryAdapter(Context context, List<DiagnoseHistoryBean> items) {
        super(context, items);
    }

    @Override
    protected void bind(Holder holder, DiagnoseHistoryBean bean, int position) {
        holder.set(bean.getBlmc00(), bean.getBlzlx0(), "", "");
    }
}
