/*
 * Keeps departments and their employees in one flat list. An expanded department's employees sit
 * directly below it, and each row's level decides how it is drawn and what a tap does. Expanding
 * reads the employees from EmployeeDao inside the click, on the main thread. The adapter's items
 * list is changed in place.
 */
package com.hr.deanoffice.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.hr.deanoffice.bean.ContactsItemInfo;
import com.hr.deanoffice.bean.M_employee;
import com.hr.deanoffice.ui.activity.EmployeeActivity;
import com.hr.deanoffice.utils.EmployeeDao;

import java.util.ArrayList;
import java.util.List;

/**
 * The departments of one department type (level 2 rows, with their head count); tapping one opens
 * its employees under it (level 3 rows) or closes them again, and tapping an employee opens the
 * employee card.
 */
public class DeptChildAdapter extends PlainTextAdapter<ContactsItemInfo> {

    /**
     * Called with the department's index after it expands, never after it collapses.
     */
    private OnPositionListener onPositionListener;

    public DeptChildAdapter(List<ContactsItemInfo> items, Context context) {
        super(items, context);
    }

    public void setOnPositionListener(OnPositionListener listener) {
        this.onPositionListener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        final ContactsItemInfo item = items.get(position);
        // A level of 3 or more marks an employee row, which gets no count and a different padding.
        boolean employee = item.getLevel() >= 3;
        pad(holder, employee);
        holder.text.setText(employee ? item.getShowName() : item.getShowName() + " (" + item.getChildNum() + ")");
        holder.text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.getLevel() >= 3) {
                    context.startActivity(new Intent(context, EmployeeActivity.class)
                            .putExtra("UserId", item.getIndexId()).putExtra("isEmp", "1"));
                } else {
                    toggle(item);
                }
            }
        });
    }

    private void toggle(ContactsItemInfo dept) {
        // indexOf returns the first entry equal to the tapped department.
        int at = items.indexOf(dept);
        // Rows at level 3 or more directly below the department are removed before either branch
        // runs, so expanding again cannot add duplicates. For example, [D1, D2(open), E1, E2, D3]
        // with D2 tapped gives at=1, removes E1 and E2, and leaves [D1, D2, D3] collapsed.
        while (at + 1 < items.size() && items.get(at + 1).getLevel() >= 3) {
            items.remove(at + 1);
        }
        if (dept.isExpand()) {
            dept.setExpand(false);
        } else {
            List<ContactsItemInfo> employees = new ArrayList<>();
            for (M_employee e : EmployeeDao.getInstance().getEmployeesByDept(dept.getIndexId())) {
                employees.add(new ContactsItemInfo(4, e.getEmployee_name(), e.getEmployee_id(), 3, 0, false,
                        dept.getIndexId(), e.getEmployee_photo(), e.getUser_id()));
            }
            // The employees go in right after the department, in the order EmployeeDao returned
            // them.
            items.addAll(at + 1, employees);
            dept.setExpand(true);
            if (onPositionListener != null) {
                onPositionListener.onPosition(at);
            }
        }
        // A full refresh is needed because rows were both removed and inserted.
        notifyDataSetChanged();
    }
}
