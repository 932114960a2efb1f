/*
 * Builds every row in code as a plain TextView instead of inflating a layout. Groups are the
 * top-level items, and children come from each group's child list. row() is shared by group and
 * child views, which differ only in left indent and text size.
 */
package com.hr.deanoffice.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.hr.deanoffice.bean.ContactsItemInfo;
import com.hr.deanoffice.ui.activity.EmployeeActivity;

import java.util.Collections;
import java.util.List;

/**
 * The address book's departments (groups, with their head count) and, under the expanded one, its
 * employees (children). Tapping an employee opens the employee card.
 */
public class ContactsAdapter extends BaseExpandableListAdapter {

    private final Context context;
    private final List<ContactsItemInfo> items;

    public ContactsAdapter(Context context, List<ContactsItemInfo> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * A null child list is treated as empty, so a department without children counts zero and
     * expanding it shows nothing.
     */
    private List<ContactsItemInfo> children(int group) {
        List<ContactsItemInfo> child = items.get(group).getChild();
        return child == null ? Collections.<ContactsItemInfo>emptyList() : child;
    }

    @Override
    public int getGroupCount() {
        return items.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return children(groupPosition).size();
    }

    @Override
    public ContactsItemInfo getGroup(int groupPosition) {
        return items.get(groupPosition);
    }

    @Override
    public ContactsItemInfo getChild(int groupPosition, int childPosition) {
        return children(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Group and child ids are positions. hasStableIds() returning false tells the list not to
        // rely on them.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    private TextView row(View convertView, int paddingDp, float textSp) {
        // Every view this adapter returns is a TextView, so a recycled view is reused when it is
        // one. Otherwise a new TextView is made.
        TextView tv = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        // Converts dp to pixels. For example, at density 2.0 a 40 dp indent becomes 80 px and the
        // 12 dp vertical padding becomes 24 px.
        float d = context.getResources().getDisplayMetrics().density;
        tv.setPadding((int) (paddingDp * d), (int) (12 * d), (int) (16 * d), (int) (12 * d));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSp);
        tv.setTextColor(Color.DKGRAY);
        return tv;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ContactsItemInfo item = getGroup(groupPosition);
        TextView tv = row(convertView, 16, 16);
        // The count shown is getChildNum(), not the size of the child list, so the two can differ.
        tv.setText(item.getShowName() + " (" + item.getChildNum() + ")");
        return tv;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final ContactsItemInfo item = getChild(groupPosition, childPosition);
        TextView tv = row(convertView, 40, 15);
        tv.setText(item.getShowName());
        // The listener is set again on each bind because the TextView may be reused for another
        // employee.
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same extras as DeptChildAdapter: the employee's index id as "UserId"
                // and "isEmp" set to "1".
                context.startActivity(new Intent(context, EmployeeActivity.class)
                        .putExtra("UserId", item.getIndexId()).putExtra("isEmp", "1"));
            }
        });
        return tv;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets the list treat employee rows as selectable.
        return true;
    }
}
