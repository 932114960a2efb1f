package com.hr.deanoffice.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hr.deanoffice.bean.NursingLevelBean;

import java.util.List;
import java.util.Locale;

/** Patients in hospital by nursing level: the level, its count and its share of the total. */
public class NursingLevelAdapter extends BaseAdapter {

    private final Context context;
    private final List<NursingLevelBean> items;
    private final int total;

    public NursingLevelAdapter(Context context, List<NursingLevelBean> items, int total) {
        this.context = context;
        this.items = items;
        this.total = total;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public NursingLevelBean getItem(int position) {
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
        NursingLevelBean item = getItem(position);
        ((TextView) row.findViewById(android.R.id.text1)).setText(item.getName());
        float count = Float.parseFloat(item.getValue());
        float percent = total == 0 ? 0 : count / total * 100;
        ((TextView) row.findViewById(android.R.id.text2)).setText(
                String.format(Locale.US, "%s人次  %.2f%%", item.getValue(), percent));
        return row;
    }
}
