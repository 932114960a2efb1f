/*
 * Binds nursing-level beans into Android's built-in two-line row: the level's name on the first
 * line, and on the second its count with the percentage of the total given at construction.
 */
package com.hr.deanoffice.ui.adapter;

import android.content.Context;

import com.hr.deanoffice.bean.NursingLevelBean;
import com.hr.deanoffice.parent.view.adapter.BaseListAdapter;
import com.hr.deanoffice.parent.view.adapter.ViewHolder;

import java.util.List;
import java.util.Locale;

/** Patients in hospital by nursing level: the level, its count and its share of the total. */
public class NursingLevelAdapter extends BaseListAdapter<NursingLevelBean> {

    private final int total;

    public NursingLevelAdapter(Context context, List<NursingLevelBean> items, int total) {
        super(context, items, android.R.layout.simple_list_item_2);
        this.total = total;
    }

    @Override
    public void convert(ViewHolder holder, NursingLevelBean item, int position) {
        holder.setText(android.R.id.text1, item.getName());
        float count = Float.parseFloat(item.getValue());
        // A zero total shows 0% instead of dividing by zero; e.g. a count of 15 out of a total of
        // 60 shows 25.00%.
        float percent = total == 0 ? 0 : count / total * 100;
        holder.setText(android.R.id.text2,
                String.format(Locale.US, "%s人次  %.2f%%", item.getValue(), percent));
    }
}
