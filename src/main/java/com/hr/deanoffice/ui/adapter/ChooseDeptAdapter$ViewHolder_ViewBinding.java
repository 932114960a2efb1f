/*
 * Binds the department label and root layout of a ChooseDeptAdapter.ViewHolder by id, and unbind
 * nulls them. Both lookups are required, so item_choose_dept must contain tv_dept as a TextView
 * and root_rl as a RelativeLayout.
 */
package com.hr.deanoffice.ui.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class ChooseDeptAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChooseDeptAdapter.ViewHolder target;

  public ChooseDeptAdapter$ViewHolder_ViewBinding(ChooseDeptAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvDept = Utils.findRequiredViewAsType(source, R.id.tv_dept, "field 'tvDept'", TextView.class);
    target.rootRl = Utils.findRequiredViewAsType(source, R.id.root_rl, "field 'rootRl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ChooseDeptAdapter.ViewHolder target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDept = null;
    target.rootRl = null;
  }
}
