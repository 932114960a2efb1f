package com.hr.deanoffice.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.hr.deanoffice.bean.InComeInfo;
import com.hr.deanoffice.parent.view.adapter.BaseListAdapter;
import com.hr.deanoffice.parent.view.adapter.ViewHolder;

import java.util.List;
import java.util.Locale;

/**
 * The legend cells under a chart: each item's name on its colour (the colour list runs in item
 * order), with its value and its share of the total.
 */
public class ChartItemAdapter extends BaseListAdapter<InComeInfo> {

    private final List<Integer> colors;
    private final float total;

    public ChartItemAdapter(List<InComeInfo> items, List<Integer> colors, Context context, float total) {
        super(context, items, android.R.layout.simple_list_item_2);
        this.colors = colors;
        this.total = total;
    }

    @Override
    public void convert(ViewHolder holder, InComeInfo item, int position) {
        TextView name = holder.getView(android.R.id.text1);
        name.setText(item.getName());
        if (colors != null && position < colors.size()) {
            name.setBackgroundColor(colors.get(position));
        }
        float percent = total == 0 ? 0 : item.getValue() / total * 100;
        holder.setText(android.R.id.text2,
                String.format(Locale.US, "%.2f  %.2f%%", item.getValue(), percent));
    }
}
