/*
 * Rows come from the item_filter layout. The selected row is kept only as an index here, and
 * setSelectedPosition redraws every row so that the old highlight goes away.
 */
package com.hr.deanoffice.ui.adapter;

import android.content.Context;
import android.graphics.Color;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.NewShiWuBean;
import com.hr.deanoffice.parent.view.adapter.BaseListAdapter;
import com.hr.deanoffice.parent.view.adapter.ViewHolder;

import java.util.List;

/**
 * The department or category rows of an affair filter drawer, each with its count when it has
 * one; the selected row is highlighted.
 */
public class DeptFilterAdapter extends BaseListAdapter<NewShiWuBean> {

    /**
     * Starts at 0, so the first row is highlighted until a selection is set. The index is not
     * adjusted when the list changes.
     */
    private int selectedPosition;

    public DeptFilterAdapter(Context context, List<NewShiWuBean> items) {
        super(context, items, R.layout.item_filter);
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public void convert(ViewHolder holder, NewShiWuBean item, int position) {
        holder.setText(R.id.filter_name, item.getName());
        // The count is shown only when it is above zero; zero or a negative value leaves the count
        // view empty.
        holder.setText(R.id.filter_count, item.getTotle() > 0 ? String.valueOf(item.getTotle()) : "");
        // Every row sets its background, so a recycled row loses any old highlight.
        holder.getConvertView().setBackgroundColor(position == selectedPosition ? Color.parseColor("#DDEEFF") : Color.WHITE);
    }
}
