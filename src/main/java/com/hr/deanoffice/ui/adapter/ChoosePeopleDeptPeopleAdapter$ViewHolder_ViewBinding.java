/*
 * Attaches the three text views and the root layout of an employee row to a
 * ChoosePeopleDeptPeopleAdapter.ViewHolder by view id, and nulls them again in unbind.
 */
package com.hr.deanoffice.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class ChoosePeopleDeptPeopleAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind clears it, so a second unbind throws.
   */
  private ChoosePeopleDeptPeopleAdapter.ViewHolder target;

  @UiThread
  public ChoosePeopleDeptPeopleAdapter$ViewHolder_ViewBinding(
      ChoosePeopleDeptPeopleAdapter.ViewHolder target, View source) {
    this.target = target;

    // Lookups throw when the row layout lacks the id or has another view type under it.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.dept = Utils.findRequiredViewAsType(source, R.id.dept, "field 'dept'", TextView.class);
    target.deptName = Utils.findRequiredViewAsType(source, R.id.dept_name, "field 'deptName'", TextView.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoosePeopleDeptPeopleAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this the holder's fields are nulled, so code that touches them after unbind gets a
    // NullPointerException.
    this.target = null;

    target.name = null;
    target.dept = null;
    target.deptName = null;
    target.llRoot = null;
  }
}
