/*
 * Keeps the checked state in each bean's type field, not in the ListView's own choice state. A
 * bind reads that type, and a tap flips it and redraws every row, so the beans always hold the
 * current choice.
 */
package com.hr.deanoffice.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import com.hr.deanoffice.bean.SlidingDeptInfoBean;

import java.util.List;

/**
 * The departments of the side drawer, each with a check mark. Tapping a row checks or unchecks
 * it: the department's type becomes {@link SlidingDeptInfoBean#TYPE_CHECKED} or
 * {@link SlidingDeptInfoBean#TYPE_NOCHECKED}, which the screen reads when the choice is confirmed.
 */
public class DeptSlideAdapter extends BaseAdapter {

    private final List<SlidingDeptInfoBean> depts;
    private final Context context;

    public DeptSlideAdapter(List<SlidingDeptInfoBean> depts, Context context) {
        this.depts = depts;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list shows no rows.
        return depts == null ? 0 : depts.size();
    }

    @Override
    public SlidingDeptInfoBean getItem(int position) {
        return depts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is cast directly. This works because the framework's multiple-choice row
        // is itself a CheckedTextView.
        CheckedTextView row = (CheckedTextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_multiple_choice,
                parent, false));
        final SlidingDeptInfoBean dept = getItem(position);
        row.setText(dept.getPermission_name());
        // Any type other than TYPE_CHECKED shows as unchecked.
        row.setChecked(dept.getType() == SlidingDeptInfoBean.TYPE_CHECKED);
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any value other than TYPE_CHECKED becomes TYPE_CHECKED. For example,
                // TYPE_NOCHECKED turns into TYPE_CHECKED, and TYPE_CHECKED turns back.
                dept.setType(dept.getType() == SlidingDeptInfoBean.TYPE_CHECKED
                        ? SlidingDeptInfoBean.TYPE_NOCHECKED : SlidingDeptInfoBean.TYPE_CHECKED);
                notifyDataSetChanged();
            }
        });
        return row;
    }
}
