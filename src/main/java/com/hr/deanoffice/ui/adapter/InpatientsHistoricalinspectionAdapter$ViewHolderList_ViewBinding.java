/*
 * Connects one parent-row holder of the historical inspection list to its views. The constructor
 * finds each required view in the inflated row by resource id and stores it in the holder's field,
 * and unbind nulls those same fields. The holder's fields are usable only after construction and
 * until unbind. Unbind may run once, since it drops its reference to the holder on the first call.
 */
package com.hr.deanoffice.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class InpatientsHistoricalinspectionAdapter$ViewHolderList_ViewBinding implements Unbinder {
  private InpatientsHistoricalinspectionAdapter.ViewHolderList target;

  public InpatientsHistoricalinspectionAdapter$ViewHolderList_ViewBinding(
      InpatientsHistoricalinspectionAdapter.ViewHolderList target, View source) {
    this.target = target;

    target.tvResidentHistoricalDept = Utils.findRequiredViewAsType(source, R.id.tv_resident_historical_dept, "field 'tvResidentHistoricalDept'", TextView.class);
    target.tvResidentHistoricalDate = Utils.findRequiredViewAsType(source, R.id.tv_resident_historical_date, "field 'tvResidentHistoricalDate'", TextView.class);
    target.tvResidentHistoricalNum = Utils.findRequiredViewAsType(source, R.id.tv_resident_historical_num, "field 'tvResidentHistoricalNum'", TextView.class);
    target.tvResidentHistoricalDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_resident_historical_doctor_name, "field 'tvResidentHistoricalDoctorName'", TextView.class);
    target.tvResidentHistoricalName = Utils.findRequiredViewAsType(source, R.id.tv_resident_historical_name, "field 'tvResidentHistoricalName'", TextView.class);
    // The divider and top spacer stay plain View because the adapter only toggles their
    // visibility; the arrow is cast to ImageView so its drawable can be swapped.
    target.viewResidentHistoricalDividing = Utils.findRequiredView(source, R.id.view_resident_historical_dividing, "field 'viewResidentHistoricalDividing'");
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    target.ivResidentHistoricalArrow = Utils.findRequiredViewAsType(source, R.id.iv_resident_historical_arrow, "field 'ivResidentHistoricalArrow'", ImageView.class);
  }

  @Override
  public void unbind() {
    InpatientsHistoricalinspectionAdapter.ViewHolderList target = this.target;
    // A null target means unbind already ran, so a repeat call fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvResidentHistoricalDept = null;
    target.tvResidentHistoricalDate = null;
    target.tvResidentHistoricalNum = null;
    target.tvResidentHistoricalDoctorName = null;
    target.tvResidentHistoricalName = null;
    target.viewResidentHistoricalDividing = null;
    target.viewTop = null;
    target.ivResidentHistoricalArrow = null;
  }
}
