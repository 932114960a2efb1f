/*
 * Same bind-and-release cycle for the patient-list row holder of
 * InpatientsHistoricalDoctorAdapter. The constructor resolves six TextViews, two plain Views and
 * the arrow ImageView from the row view. unbind clears the holder reference and then each of the
 * nine fields, and throws if it is called twice.
 */
package com.hr.deanoffice.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class InpatientsHistoricalDoctorAdapter$ViewHolderList_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It stays set until the first unbind, which nulls it.
   */
  private InpatientsHistoricalDoctorAdapter.ViewHolderList target;

  public InpatientsHistoricalDoctorAdapter$ViewHolderList_ViewBinding(
      InpatientsHistoricalDoctorAdapter.ViewHolderList target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, when its id is missing from source. The typed
    // lookups also fail when the view found is of another class.
    target.tv_resident_num = Utils.findRequiredViewAsType(source, R.id.tv_resident_num, "field 'tv_resident_num'", TextView.class);
    target.tvResidentHistoricalDept = Utils.findRequiredViewAsType(source, R.id.tv_resident_historical_dept, "field 'tvResidentHistoricalDept'", TextView.class);
    target.tvResidentHistoricalDate = Utils.findRequiredViewAsType(source, R.id.tv_resident_historical_date, "field 'tvResidentHistoricalDate'", TextView.class);
    target.tvResidentHistoricalNum = Utils.findRequiredViewAsType(source, R.id.tv_resident_historical_num, "field 'tvResidentHistoricalNum'", TextView.class);
    target.tvResidentHistoricalDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_resident_historical_doctor_name, "field 'tvResidentHistoricalDoctorName'", TextView.class);
    target.tvResidentHistoricalName = Utils.findRequiredViewAsType(source, R.id.tv_resident_historical_name, "field 'tvResidentHistoricalName'", TextView.class);
    // The divider and top spacer use the untyped lookup because the holder declares them as plain
    // View and the adapter only changes their visibility.
    target.viewResidentHistoricalDividing = Utils.findRequiredView(source, R.id.view_resident_historical_dividing, "field 'viewResidentHistoricalDividing'");
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    target.ivResidentHistoricalArrow = Utils.findRequiredViewAsType(source, R.id.iv_resident_historical_arrow, "field 'ivResidentHistoricalArrow'", ImageView.class);
  }

  @Override
  public void unbind() {
    InpatientsHistoricalDoctorAdapter.ViewHolderList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the null check above.
    this.target = null;

    target.tv_resident_num = null;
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
