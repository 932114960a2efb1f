/*
 * Connects the nine view fields of ResidentDoctorInspectionAdapter.ViewHolderList to the views of
 * one inflated row, and later releases them. The constructor looks up each id in the row and
 * stores the view in the holder. unbind sets every one of those fields back to null, so the
 * holder's fields can only be read between binding and unbinding.
 */
package com.hr.deanoffice.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class ResidentDoctorInspectionAdapter$ViewHolderList_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. unbind sets this to null, and that null is how a second unbind
   * is detected.
   */
  private ResidentDoctorInspectionAdapter.ViewHolderList target;

  public ResidentDoctorInspectionAdapter$ViewHolderList_ViewBinding(ResidentDoctorInspectionAdapter.ViewHolderList target,
      View source) {
    this.target = target;

    // Each lookup throws, with a message naming the quoted field, when the id is missing from the
    // row or the found view is not of the given class.
    target.llInspect = Utils.findRequiredViewAsType(source, R.id.ll_inspect, "field 'llInspect'", LinearLayout.class);
    target.tvInspectName = Utils.findRequiredViewAsType(source, R.id.tv_inspect_name, "field 'tvInspectName'", TextView.class);
    target.tvInspectTime = Utils.findRequiredViewAsType(source, R.id.tv_inspect_time, "field 'tvInspectTime'", TextView.class);
    target.tvInspectText = Utils.findRequiredViewAsType(source, R.id.tv_inspect_text, "field 'tvInspectText'", TextView.class);
    target.llCheckout = Utils.findRequiredViewAsType(source, R.id.ll_checkout, "field 'llCheckout'", LinearLayout.class);
    target.tvCheckoutState = Utils.findRequiredViewAsType(source, R.id.tv_checkout_state, "field 'tvCheckoutState'", TextView.class);
    target.tvCheckoutName = Utils.findRequiredViewAsType(source, R.id.tv_checkout_name, "field 'tvCheckoutName'", TextView.class);
    target.tvCheckoutTime = Utils.findRequiredViewAsType(source, R.id.tv_checkout_time, "field 'tvCheckoutTime'", TextView.class);
    target.tvCheckoutText = Utils.findRequiredViewAsType(source, R.id.tv_checkout_text, "field 'tvCheckoutText'", TextView.class);
  }

  @Override
  public void unbind() {
    ResidentDoctorInspectionAdapter.ViewHolderList target = this.target;
    // A repeated unbind throws here rather than clearing a holder that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llInspect = null;
    target.tvInspectName = null;
    target.tvInspectTime = null;
    target.tvInspectText = null;
    target.llCheckout = null;
    target.tvCheckoutState = null;
    target.tvCheckoutName = null;
    target.tvCheckoutTime = null;
    target.tvCheckoutText = null;
  }
}
