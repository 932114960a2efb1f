/*
 * Binds ResidentLongMedicalAdviceFragment's list, placeholder image and refresh container to the
 * views with matching ids in the inflated layout, and throws if an id is absent or the view has
 * another type. unbind may run only once; it nulls all three fields, and the xr null checks in the
 * fragment's request callbacks depend on that.
 */
package com.hr.deanoffice.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;
import com.hr.deanoffice.parent.view.refreshview.XRefreshView;

public class ResidentLongMedicalAdviceFragment_ViewBinding implements Unbinder {
  private ResidentLongMedicalAdviceFragment target;

  public ResidentLongMedicalAdviceFragment_ViewBinding(
      ResidentLongMedicalAdviceFragment target, View source) {
    this.target = target;

    target.ry = Utils.findRequiredViewAsType(source, R.id.ry, "field 'ry'", RecyclerView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.xr = Utils.findRequiredViewAsType(source, R.id.xr, "field 'xr'", XRefreshView.class);
  }

  @Override
  public void unbind() {
    ResidentLongMedicalAdviceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ry = null;
    target.ivBack = null;
    target.xr = null;
  }
}
