package com.hr.deanoffice.ui.inquiryadvisory.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Fills the eleven holder fields. Each lookup throws if the row layout lacks the id or the view is
 * not a TextView.
 */
public class InquiryAdvisoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InquiryAdvisoryAdapter.ViewHolder target;

  public InquiryAdvisoryAdapter$ViewHolder_ViewBinding(InquiryAdvisoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, 2131299130, "field 'tvName'", TextView.class);
    target.tvCommunication = Utils.findRequiredViewAsType(source, 2131298950, "field 'tvCommunication'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, 2131299360, "field 'tvStatus'", TextView.class);
    target.tvPackageName = Utils.findRequiredViewAsType(source, 2131299165, "field 'tvPackageName'", TextView.class);
    target.tvInquiryStatus = Utils.findRequiredViewAsType(source, 2131299056, "field 'tvInquiryStatus'", TextView.class);
    target.tvReservationTime = Utils.findRequiredViewAsType(source, 2131299212, "field 'tvReservationTime'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, 2131299155, "field 'tvOrderTime'", TextView.class);
    target.tvMedicalDetails = Utils.findRequiredViewAsType(source, 2131299089, "field 'tvMedicalDetails'", TextView.class);
    target.tvButtonOne = Utils.findRequiredViewAsType(source, 2131298916, "field 'tvButtonOne'", TextView.class);
    target.tvButtonTwo = Utils.findRequiredViewAsType(source, 2131298918, "field 'tvButtonTwo'", TextView.class);
    target.tvButtonThree = Utils.findRequiredViewAsType(source, 2131298917, "field 'tvButtonThree'", TextView.class);
  }

  @Override
  public void unbind() {
    InquiryAdvisoryAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulls target first so a repeated unbind throws. No listeners are set here, so only the
    // fields are cleared.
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
