package com.hr.deanoffice.ui.adapter;

import android.content.Context;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.ApplyConsultationDeptBean;
import com.hr.deanoffice.parent.view.adapter.BaseListAdapter;
import com.hr.deanoffice.parent.view.adapter.ViewHolder;

import java.util.List;

/** The departments to ask for a consultation: name and code. The row's views are R.id.tel_name and R.id.tel_number. */
public class DeptAdapter extends BaseListAdapter<ApplyConsultationDeptBean> {

    public DeptAdapter(List<ApplyConsultationDeptBean> items, Context context) {
        super(context, items, R.layout.item_consultation_tel);
    }

    @Override
    public void convert(ViewHolder holder, ApplyConsultationDeptBean bean, int position) {
        holder.setText(R.id.tel_name, bean.getDeptName());
        holder.setText(R.id.tel_number, bean.getDeptCode());
    }
}
