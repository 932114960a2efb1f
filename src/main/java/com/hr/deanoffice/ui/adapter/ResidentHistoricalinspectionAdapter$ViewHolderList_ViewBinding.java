/*
 * Connects the views of a group row in the inspection history list to the holder's fields:
 * department, date, number, doctor, name, an arrow icon and two separator views. The constructor
 * fills every field by looking up its id inside the row's root view. Unbind nulls the same fields
 * and is allowed only once for each binding.
 */
package com.hr.deanoffice.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;
import com.hr.deanoffice.ui.adapter.ResidentHistoricalinspectionAdapter.ViewHolderList;

public class ResidentHistoricalinspectionAdapter$ViewHolderList_ViewBinding implements Unbinder {
  /**
   * Not null from construction until unbind, and null after that, which is how a repeated unbind
   * is detected.
   */
  private ViewHolderList target;

  @UiThread
  public ResidentHistoricalinspectionAdapter$ViewHolderList_ViewBinding(ViewHolderList target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row layout or the found view is not a
    // TextView, and the quoted field name appears in that error.
    target.tvResidentHistoricalDept = Utils.findRequiredViewAsType(source, R.id.tv_resident_historical_Dept, "field 'tvResidentHistoricalDept'", TextView.class);
    target.tvResidentHistoricalDate = Utils.findRequiredViewAsType(source, R.id.tv_resident_historical_date, "field 'tvResidentHistoricalDate'", TextView.class);
    target.tvResidentHistoricalNum = Utils.findRequiredViewAsType(source, R.id.tv_resident_historical_num, "field 'tvResidentHistoricalNum'", TextView.class);
    target.tvResidentHistoricalDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_resident_historical_doctor_name, "field 'tvResidentHistoricalDoctorName'", TextView.class);
    target.tvResidentHistoricalName = Utils.findRequiredViewAsType(source, R.id.tv_resident_historical_name, "field 'tvResidentHistoricalName'", TextView.class);
    // The two separators are plain views, so they are looked up without a type check.
    target.viewResidentHistoricalDividing = Utils.findRequiredView(source, R.id.view_resident_historical_Dividing, "field 'viewResidentHistoricalDividing'");
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    // Must be an ImageView, because the adapter swaps its drawable when the group opens or closes.
    target.ivResidentHistoricalArrow = Utils.findRequiredViewAsType(source, R.id.iv_resident_historical_arrow, "field 'ivResidentHistoricalArrow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewHolderList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind call throws at the check above.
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
