/*
 * Wires the four views of one people-list row into the holder's fields by id, and releases them
 * again. The constructor looks up each view in the row and throws if it is missing or of the wrong
 * class. unbind clears the fields and may run only once.
 */
package com.hr.deanoffice.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class EmailInternalDeptPeopleAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EmailInternalDeptPeopleAdapter.ViewHolder holder;

  public EmailInternalDeptPeopleAdapter$ViewHolder_ViewBinding(EmailInternalDeptPeopleAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;

    holder.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    holder.dept = Utils.findRequiredViewAsType(source, R.id.dept, "field 'dept'", TextView.class);
    holder.deptName = Utils.findRequiredViewAsType(source, R.id.deptName, "field 'deptName'", TextView.class);
    holder.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    EmailInternalDeptPeopleAdapter.ViewHolder holder = this.holder;
    // A second unbind finds the holder already null and throws, so each binding is cleared once.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.name = null;
    holder.dept = null;
    holder.deptName = null;
    holder.llRoot = null;
  }
}
