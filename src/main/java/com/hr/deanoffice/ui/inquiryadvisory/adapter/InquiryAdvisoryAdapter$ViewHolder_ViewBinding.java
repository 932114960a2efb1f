/*
 * Fills the eleven text views of an adapter row holder from the row view by id, and throws if any
 * of them is missing or is not a TextView. unbind nulls all eleven again and may run only once; a
 * second call throws IllegalStateException.
 */
package com.hr.deanoffice.ui.inquiryadvisory.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class InquiryAdvisoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared on unbind; it serves as the marker that the bindings are still live.
   */
  private InquiryAdvisoryAdapter.ViewHolder target;

  public InquiryAdvisoryAdapter$ViewHolder_ViewBinding(InquiryAdvisoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The string argument names the field in the error raised when the id is absent or the view
    // has the wrong type.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCommunication = Utils.findRequiredViewAsType(source, R.id.tv_communication, "field 'tvCommunication'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvPackageName = Utils.findRequiredViewAsType(source, R.id.tv_package_name, "field 'tvPackageName'", TextView.class);
    target.tvInquiryStatus = Utils.findRequiredViewAsType(source, R.id.tv_inquiry_status, "field 'tvInquiryStatus'", TextView.class);
    target.tvReservationTime = Utils.findRequiredViewAsType(source, R.id.tv_reservation_time, "field 'tvReservationTime'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvMedicalDetails = Utils.findRequiredViewAsType(source, R.id.tv_medical_details, "field 'tvMedicalDetails'", TextView.class);
    // The three buttons are bound as plain TextViews; their click listeners are set by the adapter
    // on each bind, not here.
    target.tvButtonOne = Utils.findRequiredViewAsType(source, R.id.tv_button_one, "field 'tvButtonOne'", TextView.class);
    target.tvButtonTwo = Utils.findRequiredViewAsType(source, R.id.tv_button_two, "field 'tvButtonTwo'", TextView.class);
    target.tvButtonThree = Utils.findRequiredViewAsType(source, R.id.tv_button_three, "field 'tvButtonThree'", TextView.class);
  }

  @Override
  public void unbind() {
    // The local copy keeps the holder reachable for nulling after the field is reset.
    InquiryAdvisoryAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvCommunication = null;
    target.tvStatus = null;
    target.tvPackageName = null;
    target.tvInquiryStatus = null;
    target.tvReservationTime = null;
    target.tvOrderTime = null;
    target.tvMedicalDetails = null;
    target.tvButtonOne = null;
    target.tvButtonTwo = null;
    target.tvButtonThree = null;
  }
}
