package com.hr.deanoffice.ui.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

/**
 * Binds tvDept and rootRl; both ids are required and a missing one throws when the holder is
 * bound.
 */
public class ChooseDeptsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChooseDeptsAdapter.ViewHolder target;

  public ChooseDeptsAdapter$ViewHolder_ViewBinding(ChooseDeptsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvDept = Utils.findRequiredViewAsType(source, R.id.tv_dept, "field 'tvDept'", TextView.class);
    target.rootRl = Utils.findRequiredViewAsType(source, R.id.root_rl, "field 'rootRl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ChooseDeptsAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDept = null;
    target.rootRl = null;
  }
}
