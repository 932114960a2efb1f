/*
 * Fills the six TextView fields of an XNWaitAuditAdapter list row by id, failing when any of them
 * is missing or of the wrong type, and sets them back to null on unbind.
 */
package com.hr.deanoffice.ui.xsmodule.xnfollow;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class XNWaitAuditAdapter$ViewHolderList_ViewBinding implements Unbinder {
  private XNWaitAuditAdapter.ViewHolderList target;

  public XNWaitAuditAdapter$ViewHolderList_ViewBinding(XNWaitAuditAdapter.ViewHolderList target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is absent from the inflated row, so
    // activity_xm_question_item must hold tv_one through tv_six as TextViews.
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
    target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
    target.tvThree = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tvThree'", TextView.class);
    target.tvFour = Utils.findRequiredViewAsType(source, R.id.tv_four, "field 'tvFour'", TextView.class);
    target.tvFive = Utils.findRequiredViewAsType(source, R.id.tv_five, "field 'tvFive'", TextView.class);
    target.tvSix = Utils.findRequiredViewAsType(source, R.id.tv_six, "field 'tvSix'", TextView.class);
  }

  @Override
  public void unbind() {
    XNWaitAuditAdapter.ViewHolderList target = this.target;
    // target is read into a local first so its fields can still be cleared after this.target is
    // nulled; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOne = null;
    target.tvTwo = null;
    target.tvThree = null;
    target.tvFour = null;
    target.tvFive = null;
    target.tvSix = null;
  }
}
