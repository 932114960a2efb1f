package com.hr.deanoffice.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hr.deanoffice.bean.InHospitalPatientBean;

import java.util.List;
import java.util.Locale;

/** Patients in hospital by department: the department, its count and its share of the total. */
public class InpatientAdapter extends BaseAdapter {

    private final Context context;
    private final List<InHospitalPatientBean> items;
    private final float total;

    /** @param total the number of all patients in hospital, as the server sends it (text) */
    public InpatientAdapter(Context context, List<InHospitalPatientBean> items, String total) {
        this.context = context;
        this.items = items;
        this.total = Float.parseFloat(total);
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public InHospitalPatientBean getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
        InHospitalPatientBean item = getItem(position);
        ((TextView) row.findViewById(android.R.id.text1)).setText(item.getName());
        float percent = total == 0 ? 0 : item.getTotal() / total * 100;
        ((TextView) row.findViewById(android.R.id.text2)).setText(
                String.format(Locale.US, "%d人次  %.2f%%", item.getTotal(), percent));
        return row;
    }
}
