package com.hr.deanoffice.ui.adapter;

import android.content.Context;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.ApplyConsultationPersonBean;
import com.hr.deanoffice.parent.view.adapter.BaseListAdapter;
import com.hr.deanoffice.parent.view.adapter.ViewHolder;

import java.util.List;

/** The doctors to ask for a consultation: name and job number. The row's views are R.id.tel_name and R.id.tel_number. */
public class PersonAdapter extends BaseListAdapter<ApplyConsultationPersonBean> {

    public PersonAdapter(List<ApplyConsultationPersonBean> items, Context context) {
        super(context, items, R.layout.item_consultation_tel);
    }

    @Override
    public void convert(ViewHolder holder, ApplyConsultationPersonBean bean, int position) {
        holder.setText(R.id.tel_name, bean.getName());
        holder.setText(R.id.tel_number, bean.getJobNo());
    }
}
