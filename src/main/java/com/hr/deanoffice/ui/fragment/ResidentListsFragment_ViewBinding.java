/*
 * Assigns ResidentListsFragment's list, refresh container and placeholder fields from the inflated
 * layout by id, and throws if an id is absent or the view has the wrong type. unbind nulls the
 * fields again and may run only once; the fragment's xr null checks depend on that clearing.
 */
package com.hr.deanoffice.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;
import com.hr.deanoffice.parent.view.refreshview.XRefreshView;

public class ResidentListsFragment_ViewBinding implements Unbinder {
  private ResidentListsFragment target;

  public ResidentListsFragment_ViewBinding(ResidentListsFragment target, View source) {
    this.target = target;

    target.ry = Utils.findRequiredViewAsType(source, R.id.ry, "field 'ry'", RecyclerView.class);
    target.xr = Utils.findRequiredViewAsType(source, R.id.xr, "field 'xr'", XRefreshView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    ResidentListsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ry = null;
    target.xr = null;
    target.ivBack = null;
  }
}
