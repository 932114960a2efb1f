/*
 * Binds the city fragment's one list view from its layout by id and nulls it on unbind; a second
 * unbind fails because the stored target was already cleared.
 */
package com.hr.deanoffice.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class DoorClinicProvinceWithinFragment_ViewBinding implements Unbinder {
  private DoorClinicProvinceWithinFragment target;

  public DoorClinicProvinceWithinFragment_ViewBinding(DoorClinicProvinceWithinFragment target,
      View source) {
    this.target = target;

    // Fails with an exception naming mRyDoorWithin if the id is missing or the view is not a
    // RecyclerView.
    target.mRyDoorWithin = Utils.findRequiredViewAsType(source, R.id.ry_door_within, "field 'mRyDoorWithin'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DoorClinicProvinceWithinFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRyDoorWithin = null;
  }
}
