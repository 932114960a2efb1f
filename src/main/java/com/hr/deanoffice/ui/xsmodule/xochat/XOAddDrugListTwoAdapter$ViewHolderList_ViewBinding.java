/*
 * Binds the twelve views of one row of XOAddDrugListTwoAdapter to its ViewHolderList fields by
 * looking each up by id under the row's root, and clears them in unbind. It attaches no listener.
 * The adapter installs the ivDelete and tvModify click handlers itself whenever a row is bound.
 */
package com.hr.deanoffice.ui.xsmodule.xochat;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class XOAddDrugListTwoAdapter$ViewHolderList_ViewBinding implements Unbinder {
  private XOAddDrugListTwoAdapter.ViewHolderList target;

  /**
   * All lookups are required and type-checked, so a row layout missing one of these ids, or
   * holding a different widget class under it, throws at construction with a message that names
   * the field.
   */
  public XOAddDrugListTwoAdapter$ViewHolderList_ViewBinding(XOAddDrugListTwoAdapter.ViewHolderList target,
      View source) {
    this.target = target;

    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
    target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
    target.tvThree = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tvThree'", TextView.class);
    target.tvFour = Utils.findRequiredViewAsType(source, R.id.tv_four, "field 'tvFour'", TextView.class);
    target.tvFive = Utils.findRequiredViewAsType(source, R.id.tv_five, "field 'tvFive'", TextView.class);
    target.tvSix = Utils.findRequiredViewAsType(source, R.id.tv_six, "field 'tvSix'", TextView.class);
    target.tvSeven = Utils.findRequiredViewAsType(source, R.id.tv_seven, "field 'tvSeven'", TextView.class);
    target.tvEight = Utils.findRequiredViewAsType(source, R.id.tv_eight, "field 'tvEight'", TextView.class);
    target.tvModify = Utils.findRequiredViewAsType(source, R.id.tv_modify, "field 'tvModify'", TextView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.tvBox = Utils.findRequiredViewAsType(source, R.id.tv_box, "field 'tvBox'", TextView.class);
  }

  @Override
  public void unbind() {
    XOAddDrugListTwoAdapter.ViewHolderList target = this.target;
    // Rejects a repeat unbind; target is nulled straight after, so any later call fails this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDelete = null;
    target.tvOne = null;
    target.tvTwo = null;
    target.tvThree = null;
    target.tvFour = null;
    target.tvFive = null;
    target.tvSix = null;
    target.tvSeven = null;
    target.tvEight = null;
    target.tvModify = null;
    target.tvDay = null;
    target.tvBox = null;
  }
}
