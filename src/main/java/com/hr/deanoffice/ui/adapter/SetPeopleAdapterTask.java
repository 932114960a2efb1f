/*
 * Runs on the UI thread after DeptEmployeeLoader finishes. It builds an
 * EmailInternalDeptPeopleAdapter from the loaded employees and department code, then attaches it
 * to the row's nested list.
 */
package com.hr.deanoffice.ui.adapter;

class SetPeopleAdapterTask implements Runnable{
    final DeptEmployeeLoader loader;

    SetPeopleAdapterTask(DeptEmployeeLoader loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        EmailInternalDeptPeopleAdapter adapter = new EmailInternalDeptPeopleAdapter(loader.adapter.activity, loader.employees, loader.deptCode);
        loader.holder.ry.setAdapter(adapter);
    }
}
