package com.hr.deanoffice.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hr.deanoffice.bean.InComeInfo;

import java.util.List;
import java.util.Locale;

/**
 * The legend cells under a chart: each item's name on its colour (the colour list runs in item
 * order), with its value and its share of the total.
 */
public class ChartItemAdapter extends BaseAdapter {

    private final List<InComeInfo> items;
    private final List<Integer> colors;
    private final Context context;
    private final float total;

    public ChartItemAdapter(List<InComeInfo> items, List<Integer> colors, Context context, float total) {
        this.items = items;
        this.colors = colors;
        this.context = context;
        this.total = total;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public InComeInfo getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View cell = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
        InComeInfo item = getItem(position);
        TextView name = cell.findViewById(android.R.id.text1);
        name.setText(item.getName());
        if (colors != null && position < colors.size()) {
            name.setBackgroundColor(colors.get(position));
        }
        float percent = total == 0 ? 0 : item.getValue() / total * 100;
        ((TextView) cell.findViewById(android.R.id.text2)).setText(
                String.format(Locale.US, "%.2f  %.2f%%", item.getValue(), percent));
        return cell;
    }
}
