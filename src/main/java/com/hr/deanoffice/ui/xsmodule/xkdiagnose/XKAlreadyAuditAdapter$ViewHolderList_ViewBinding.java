/*
 * Binds the six row text views of the adapter's list holder to their views by id, and clears those
 * fields again on unbind. The constructor looks up each view under the given root, and unbind can
 * succeed only once per binding.
 */
package com.hr.deanoffice.ui.xsmodule.xkdiagnose;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class XKAlreadyAuditAdapter$ViewHolderList_ViewBinding implements Unbinder {
  private XKAlreadyAuditAdapter.ViewHolderList target;

  public XKAlreadyAuditAdapter$ViewHolderList_ViewBinding(XKAlreadyAuditAdapter.ViewHolderList target,
      View source) {
    this.target = target;

    // Each lookup fails if the id is absent under source or the view is not a TextView, so the row
    // layout must contain tv_one to tv_six.
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
    target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
    target.tvThree = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tvThree'", TextView.class);
    target.tvFour = Utils.findRequiredViewAsType(source, R.id.tv_four, "field 'tvFour'", TextView.class);
    target.tvFive = Utils.findRequiredViewAsType(source, R.id.tv_five, "field 'tvFive'", TextView.class);
    target.tvSix = Utils.findRequiredViewAsType(source, R.id.tv_six, "field 'tvSix'", TextView.class);
  }

  @Override
  public void unbind() {
    XKAlreadyAuditAdapter.ViewHolderList target = this.target;
    // The target is nulled on the first unbind, so a second call throws here.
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
