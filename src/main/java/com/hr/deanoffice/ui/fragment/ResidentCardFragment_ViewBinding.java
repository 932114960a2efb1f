/*
 * Looks up ry, xr and ivBack of ResidentCardFragment in the inflated view by id; each one must
 * exist with the stated type, or the lookup throws. unbind nulls them, which the fragment's xr ==
 * null checks detect in callbacks that arrive after unbinding.
 */
package com.hr.deanoffice.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;
import com.hr.deanoffice.parent.view.refreshview.XRefreshView;

public class ResidentCardFragment_ViewBinding implements Unbinder {
  private ResidentCardFragment target;

  public ResidentCardFragment_ViewBinding(ResidentCardFragment target, View source) {
    this.target = target;

    target.ry = Utils.findRequiredViewAsType(source, R.id.ry, "field 'ry'", RecyclerView.class);
    target.xr = Utils.findRequiredViewAsType(source, R.id.xr, "field 'xr'", XRefreshView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    ResidentCardFragment target = this.target;
    // Clearing the target first means a second unbind throws IllegalStateException instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ry = null;
    target.xr = null;
    target.ivBack = null;
  }
}
