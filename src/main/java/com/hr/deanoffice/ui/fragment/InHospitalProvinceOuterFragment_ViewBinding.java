/*
 * Looks up the ry_inHospital_outer RecyclerView in the given view and stores it in the fragment's
 * field, throwing if it is absent or of another type. unbind clears both that field and the
 * fragment reference.
 */
package com.hr.deanoffice.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class InHospitalProvinceOuterFragment_ViewBinding implements Unbinder {
  private InHospitalProvinceOuterFragment target;

  public InHospitalProvinceOuterFragment_ViewBinding(InHospitalProvinceOuterFragment target,
      View source) {
    this.target = target;

    target.mRyInHospitalOuter = Utils.findRequiredViewAsType(source, R.id.ry_inHospital_outer, "field 'mRyInHospitalOuter'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    InHospitalProvinceOuterFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRyInHospitalOuter = null;
  }
}
