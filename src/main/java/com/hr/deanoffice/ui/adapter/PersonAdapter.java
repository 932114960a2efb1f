package com.hr.deanoffice.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.ApplyConsultationPersonBean;

import java.util.List;

/** The doctors to ask for a consultation: name and job number. The row's views are R.id.tel_name and R.id.tel_number. */
public class PersonAdapter extends BaseAdapter {

    private final List<ApplyConsultationPersonBean> items;
    private final Context context;

    public PersonAdapter(List<ApplyConsultationPersonBean> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public ApplyConsultationPersonBean getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_consultation_tel, parent, false);
        ApplyConsultationPersonBean bean = items.get(position);
        ((TextView) view.findViewById(R.id.tel_name)).setText(bean.getName());
        ((TextView) view.findViewById(R.id.tel_number)).setText(bean.getJobNo());
        return view;
    }
}
