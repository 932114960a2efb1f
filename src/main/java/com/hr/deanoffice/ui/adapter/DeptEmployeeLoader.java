/*
 * Loads one department's employees on a background thread and marks those already in the
 * activity's selected-user list. It then posts SetPeopleAdapterTask to the UI thread, which reads
 * this object's fields to fill the row's nested list.
 */
package com.hr.deanoffice.ui.adapter;

import android.text.TextUtils;

import com.hr.deanoffice.bean.Child2;
import com.hr.deanoffice.bean.M_employee;
import com.hr.deanoffice.ui.activity.EmailInternalAddActivity;
import com.hr.deanoffice.utils.EmployeeDao;

import java.util.ArrayList;
import java.util.List;

class DeptEmployeeLoader implements Runnable{
    final EmailInternalDeptAdapter adapter;
    final String deptCode;
    final EmailInternalDeptAdapter.ViewHolder holder;
    /**
     * Written by run before the UI task is posted and read by SetPeopleAdapterTask; null until run
     * has executed.
     */
    List<M_employee> employees;

    DeptEmployeeLoader(EmailInternalDeptAdapter adapter, String deptCode, EmailInternalDeptAdapter.ViewHolder viewHolder) {
        this.adapter = adapter;
        this.deptCode = deptCode;
        this.holder = viewHolder;
    }

    @Override
    public void run() {
        employees = EmployeeDao.getInstance().getEmployeesByDept(deptCode);
        // Requires the adapter's activity to be an EmailInternalAddActivity; any other
        // BaseActivity makes this cast throw ClassCastException.
        ArrayList<Child2> selectedUsers = ((EmailInternalAddActivity) adapter.activity).selectedUsers;
        // Mark employees that are already selected
        if(selectedUsers!=null && selectedUsers.size()>1) {
            for (int i = 0; i < employees.size(); i++) {
                M_employee employee = employees.get(i);
                // Each employee is reset to 1 first, then set to 0 when any selected user's empId
                // equals its job number, so 0 marks a person already chosen.
                employee.setCan_click(1);
                for (int j = 0; j < selectedUsers.size(); j++) {
                    Child2 user = selectedUsers.get(j);
                    if (TextUtils.equals(employee.getEmployee_jobno(), user.getEmpId())) {
                        employee.setCan_click(0);
                    }
                }
            }
        }
        adapter.activity.runOnUiThread(new SetPeopleAdapterTask(this));
    }
}
