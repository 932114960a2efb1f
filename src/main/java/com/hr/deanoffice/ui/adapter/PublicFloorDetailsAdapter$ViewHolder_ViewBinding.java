/*
 * Connects the six TextView fields of a floor-details row holder to views found by id in the row,
 * and clears them again on unbind. The constructor binds once. unbind works only once, because it
 * nulls the stored holder and throws on a second call.
 */
package com.hr.deanoffice.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class PublicFloorDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. unbind sets this to null, and that null is how a repeated unbind is
   * detected.
   */
  private PublicFloorDetailsAdapter.ViewHolder target;

  public PublicFloorDetailsAdapter$ViewHolder_ViewBinding(PublicFloorDetailsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: if the id is missing from source or the view is not a TextView,
    // ButterKnife throws, naming the field from the quoted text.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDoctorStation = Utils.findRequiredViewAsType(source, R.id.tv_doctor_station, "field 'tvDoctorStation'", TextView.class);
    target.tvOutpatientClinic = Utils.findRequiredViewAsType(source, R.id.tv_outpatient_clinic, "field 'tvOutpatientClinic'", TextView.class);
    target.tvDoctorStationPhone = Utils.findRequiredViewAsType(source, R.id.tv_doctor_station_phone, "field 'tvDoctorStationPhone'", TextView.class);
    target.tvOutpatientPhone = Utils.findRequiredViewAsType(source, R.id.tv_outpatient_phone, "field 'tvOutpatientPhone'", TextView.class);
    target.tvOutpatientSmallPhone = Utils.findRequiredViewAsType(source, R.id.tv_outpatient_small_phone, "field 'tvOutpatientSmallPhone'", TextView.class);
  }

  @Override
  public void unbind() {
    PublicFloorDetailsAdapter.ViewHolder target = this.target;
    // Reading and clearing target before touching the fields makes a second unbind fail with
    // IllegalStateException instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDoctorStation = null;
    target.tvOutpatientClinic = null;
    target.tvDoctorStationPhone = null;
    target.tvOutpatientPhone = null;
    target.tvOutpatientSmallPhone = null;
  }
}
