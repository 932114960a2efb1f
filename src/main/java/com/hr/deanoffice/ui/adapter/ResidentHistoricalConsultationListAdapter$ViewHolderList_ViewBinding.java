/*
 * Fills the nine view fields of ResidentHistoricalConsultationListAdapter.ViewHolderList from one
 * inflated row and clears them on unbind. The constructor resolves every id against the row view.
 * unbind sets each field back to null and drops its reference to the holder, so a second unbind
 * call throws instead of silently doing nothing.
 */
package com.hr.deanoffice.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class ResidentHistoricalConsultationListAdapter$ViewHolderList_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind.
   */
  private ResidentHistoricalConsultationListAdapter.ViewHolderList target;

  public ResidentHistoricalConsultationListAdapter$ViewHolderList_ViewBinding(ResidentHistoricalConsultationListAdapter.ViewHolderList target,
      View source) {
    this.target = target;

    // viewTop uses the untyped lookup because the field is a plain View, so no class check is
    // made; it still throws when the id is absent from the row.
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    // The typed lookups also throw when the found view is not a TextView; the quoted text names
    // the field in that error.
    target.tvResidentHistoricalDeptName = Utils.findRequiredViewAsType(source, R.id.tv_resident_historical_dept_name, "field 'tvResidentHistoricalDeptName'", TextView.class);
    target.tvResidentHistoricalDeptSex = Utils.findRequiredViewAsType(source, R.id.tv_resident_historical_dept_sex, "field 'tvResidentHistoricalDeptSex'", TextView.class);
    target.tvResidentHistoricalDeptAge = Utils.findRequiredViewAsType(source, R.id.tv_resident_historical_dept_age, "field 'tvResidentHistoricalDeptAge'", TextView.class);
    target.tvResidentHistoricalDate = Utils.findRequiredViewAsType(source, R.id.tv_resident_historical_date, "field 'tvResidentHistoricalDate'", TextView.class);
    target.tvResidentHistoricalDept = Utils.findRequiredViewAsType(source, R.id.tv_resident_historical_dept, "field 'tvResidentHistoricalDept'", TextView.class);
    target.tvResidentHistoricalNote = Utils.findRequiredViewAsType(source, R.id.tv_resident_historical_note, "field 'tvResidentHistoricalNote'", TextView.class);
    target.tvResidentHistoricalNum = Utils.findRequiredViewAsType(source, R.id.tv_resident_historical_num, "field 'tvResidentHistoricalNum'", TextView.class);
    target.tvResidentHistoricalConsultantExperts = Utils.findRequiredViewAsType(source, R.id.tv_resident_historical_consultant_experts, "field 'tvResidentHistoricalConsultantExperts'", TextView.class);
  }

  @Override
  public void unbind() {
    ResidentHistoricalConsultationListAdapter.ViewHolderList target = this.target;
    // Guards against a repeated unbind on a holder that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTop = null;
    target.tvResidentHistoricalDeptName = null;
    target.tvResidentHistoricalDeptSex = null;
    target.tvResidentHistoricalDeptAge = null;
    target.tvResidentHistoricalDate = null;
    target.tvResidentHistoricalDept = null;
    target.tvResidentHistoricalNote = null;
    target.tvResidentHistoricalNum = null;
    target.tvResidentHistoricalConsultantExperts = null;
  }
}
