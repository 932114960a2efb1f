/*
 * Connects a service-record list row to its ViewHolderList. The constructor finds each required
 * child view by id inside the row and stores it in the matching holder field, and unbind later
 * clears those same fields. The quoted field names appear only in the error ButterKnife raises
 * when a view is missing or has the wrong type.
 */
package com.hr.deanoffice.ui.xsmodule.xifamily;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class XIServiceRecordAdapter$ViewHolderList_ViewBinding implements Unbinder {
  private XIServiceRecordAdapter.ViewHolderList target;

  public XIServiceRecordAdapter$ViewHolderList_ViewBinding(
      XIServiceRecordAdapter.ViewHolderList target, View source) {
    this.target = target;

    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
    target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
    target.tvThree = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tvThree'", TextView.class);
    target.tvFour = Utils.findRequiredViewAsType(source, R.id.tv_four, "field 'tvFour'", TextView.class);
    target.tvFive = Utils.findRequiredViewAsType(source, R.id.tv_five, "field 'tvFive'", TextView.class);
    target.tvSix = Utils.findRequiredViewAsType(source, R.id.tv_six, "field 'tvSix'", TextView.class);
    target.tvExecute = Utils.findRequiredViewAsType(source, R.id.tv_execute, "field 'tvExecute'", TextView.class);
    target.rlExecute = Utils.findRequiredViewAsType(source, R.id.rl_execute, "field 'rlExecute'", RelativeLayout.class);
    // R.id.view is kept as a plain View, so no type check is made for it.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
  }

  @Override
  public void unbind() {
    XIServiceRecordAdapter.ViewHolderList target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOne = null;
    target.tvTwo = null;
    target.tvThree = null;
    target.tvFour = null;
    target.tvFive = null;
    target.tvSix = null;
    target.tvExecute = null;
    target.rlExecute = null;
    target.view = null;
  }
}
