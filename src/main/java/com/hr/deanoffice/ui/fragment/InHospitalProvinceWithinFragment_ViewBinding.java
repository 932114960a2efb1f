/*
 * Finds the ry_inHospital_within RecyclerView in the given view and assigns it to the fragment,
 * throwing if it is missing or has the wrong type. unbind clears that field and the fragment
 * reference.
 */
package com.hr.deanoffice.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class InHospitalProvinceWithinFragment_ViewBinding implements Unbinder {
  private InHospitalProvinceWithinFragment target;

  public InHospitalProvinceWithinFragment_ViewBinding(InHospitalProvinceWithinFragment target,
      View source) {
    this.target = target;

    target.mRyInHospitalWithin = Utils.findRequiredViewAsType(source, R.id.ry_inHospital_within, "field 'mRyInHospitalWithin'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    InHospitalProvinceWithinFragment target = this.target;
    // Calling unbind twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRyInHospitalWithin = null;
  }
}
