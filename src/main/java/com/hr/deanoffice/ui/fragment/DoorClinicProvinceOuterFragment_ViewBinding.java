/*
 * Binds the province fragment's single list view from its layout by id and clears it again on
 * unbind; a second unbind throws because the stored target is already null.
 */
package com.hr.deanoffice.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class DoorClinicProvinceOuterFragment_ViewBinding implements Unbinder {
  private DoorClinicProvinceOuterFragment target;

  public DoorClinicProvinceOuterFragment_ViewBinding(DoorClinicProvinceOuterFragment target,
      View source) {
    this.target = target;

    // Throws if the layout has no view with this id or that view is not a RecyclerView.
    target.mRyDoorOuter = Utils.findRequiredViewAsType(source, R.id.ry_door_outer, "field 'mRyDoorOuter'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DoorClinicProvinceOuterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRyDoorOuter = null;
  }
}
