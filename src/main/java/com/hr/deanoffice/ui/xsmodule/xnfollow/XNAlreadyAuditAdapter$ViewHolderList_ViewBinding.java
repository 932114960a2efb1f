/*
 * Fills the six TextViews of one XNAlreadyAuditAdapter row holder from its item view and clears
 * them on unbind. Each lookup is required, so a row layout lacking any of these ids fails while
 * the holder is being created. There are no click bindings here, because the adapter wires row
 * taps itself.
 */
package com.hr.deanoffice.ui.xsmodule.xnfollow;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class XNAlreadyAuditAdapter$ViewHolderList_ViewBinding implements Unbinder {
  private XNAlreadyAuditAdapter.ViewHolderList target;

  @UiThread
  public XNAlreadyAuditAdapter$ViewHolderList_ViewBinding(XNAlreadyAuditAdapter.ViewHolderList target,
      View source) {
    this.target = target;

    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
    target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
    target.tvThree = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tvThree'", TextView.class);
    target.tvFour = Utils.findRequiredViewAsType(source, R.id.tv_four, "field 'tvFour'", TextView.class);
    target.tvFive = Utils.findRequiredViewAsType(source, R.id.tv_five, "field 'tvFive'", TextView.class);
    target.tvSix = Utils.findRequiredViewAsType(source, R.id.tv_six, "field 'tvSix'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XNAlreadyAuditAdapter.ViewHolderList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw instead of nulling the fields again.
    this.target = null;

    target.tvOne = null;
    target.tvTwo = null;
    target.tvThree = null;
    target.tvFour = null;
    target.tvFive = null;
    target.tvSix = null;
  }
}
