/*
 * Finds the list fragment's RecyclerView, refresh container and placeholder image in the inflated
 * layout and stores them in the fragment's fields, and unbind() sets those fields back to null.
 */
package com.hr.deanoffice.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;
import com.hr.deanoffice.parent.view.refreshview.XRefreshView;

public class ResidentDepartmentFGFragment_ViewBinding implements Unbinder {
  private ResidentDepartmentFGFragment target;

  @UiThread
  public ResidentDepartmentFGFragment_ViewBinding(ResidentDepartmentFGFragment target,
      View source) {
    this.target = target;

    target.ry = Utils.findRequiredViewAsType(source, R.id.ry, "field 'ry'", RecyclerView.class);
    target.xr = Utils.findRequiredViewAsType(source, R.id.xr, "field 'xr'", XRefreshView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
  }

  /**
   * A second call throws because target is nulled on the first. After unbinding, the fragment's
   * null checks on ry and xr make late responses return early.
   */
  @Override
  @CallSuper
  public void unbind() {
    ResidentDepartmentFGFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ry = null;
    target.xr = null;
    target.ivBack = null;
  }
}
