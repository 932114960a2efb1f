/*
 * Binds the nine views of one report row to XGInspectCheckoutReportAdapter.ViewHolderList through
 * ButterKnife, and clears them again on unbind. The row layout must contain both the inspect group
 * and the checkout group. Each lookup is required, and the adapter switches between the two groups
 * for each item instead of inflating different layouts.
 */
package com.hr.deanoffice.ui.xsmodule.xgdiagnosis;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class XGInspectCheckoutReportAdapter$ViewHolderList_ViewBinding implements Unbinder {
  private XGInspectCheckoutReportAdapter.ViewHolderList target;

  public XGInspectCheckoutReportAdapter$ViewHolderList_ViewBinding(
      XGInspectCheckoutReportAdapter.ViewHolderList target, View source) {
    this.target = target;

    // Each required lookup throws, naming the field, if source lacks the id or holds a view of a
    // different class.
    target.llInspect = Utils.findRequiredViewAsType(source, R.id.llInspect, "field 'llInspect'", LinearLayout.class);
    target.tvInspectName = Utils.findRequiredViewAsType(source, R.id.tvInspectName, "field 'tvInspectName'", TextView.class);
    target.tvInspectTime = Utils.findRequiredViewAsType(source, R.id.tvInspectTime, "field 'tvInspectTime'", TextView.class);
    target.tvInspectText = Utils.findRequiredViewAsType(source, R.id.tvInspectText, "field 'tvInspectText'", TextView.class);
    target.llCheckout = Utils.findRequiredViewAsType(source, R.id.llCheckout, "field 'llCheckout'", LinearLayout.class);
    target.tvCheckoutState = Utils.findRequiredViewAsType(source, R.id.tvCheckoutState, "field 'tvCheckoutState'", TextView.class);
    target.tvCheckoutName = Utils.findRequiredViewAsType(source, R.id.tvCheckoutName, "field 'tvCheckoutName'", TextView.class);
    target.tvCheckoutTime = Utils.findRequiredViewAsType(source, R.id.tvCheckoutTime, "field 'tvCheckoutTime'", TextView.class);
    target.tvCheckoutText = Utils.findRequiredViewAsType(source, R.id.tvCheckoutText, "field 'tvCheckoutText'", TextView.class);
  }

  @Override
  public void unbind() {
    XGInspectCheckoutReportAdapter.ViewHolderList target = this.target;
    // Calling unbind a second time throws, because the target reference was nulled on the first
    // call.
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
