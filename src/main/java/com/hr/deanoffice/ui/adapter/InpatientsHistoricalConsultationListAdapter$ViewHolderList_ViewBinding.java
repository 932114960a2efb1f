/*
 * Connects each field of an InpatientsHistoricalConsultationListAdapter.ViewHolderList to the view
 * with the matching id inside one row, and can later disconnect them. The constructor must finish
 * before the adapter reads any field. unbind can then run once; afterwards the holder's nine
 * fields are null, and a second call throws.
 */
package com.hr.deanoffice.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

/**
 * 列表view
 */
public class InpatientsHistoricalConsultationListAdapter$ViewHolderList_ViewBinding implements Unbinder {
  /**
   * The holder being bound. It becomes null on unbind, so a repeat call can be detected.
   */
  private InpatientsHistoricalConsultationListAdapter.ViewHolderList target;

  /**
   * Must run on the UI thread, with source being the row view that holds all nine ids.
   */
  @UiThread
  public InpatientsHistoricalConsultationListAdapter$ViewHolderList_ViewBinding(
      InpatientsHistoricalConsultationListAdapter.ViewHolderList target, View source) {
    this.target = target;

    // viewTop is looked up as a plain View with no type check, because the adapter only changes
    // its visibility.
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    // Every other field must be a TextView. A missing id or a view of another type stops the
    // constructor with an error that names the quoted field.
    target.tvResidentHistoricalDeptName = Utils.findRequiredViewAsType(source, R.id.tv_resident_historical_deptName, "field 'tvResidentHistoricalDeptName'", TextView.class);
    target.tvResidentHistoricalDeptSex = Utils.findRequiredViewAsType(source, R.id.tv_resident_historical_dept_sex, "field 'tvResidentHistoricalDeptSex'", TextView.class);
    target.tvResidentHistoricalDeptAge = Utils.findRequiredViewAsType(source, R.id.tv_resident_historical_dept_age, "field 'tvResidentHistoricalDeptAge'", TextView.class);
    target.tvResidentHistoricalDate = Utils.findRequiredViewAsType(source, R.id.tv_resident_historical_date, "field 'tvResidentHistoricalDate'", TextView.class);
    target.tvResidentHistoricalDept = Utils.findRequiredViewAsType(source, R.id.tv_resident_historical_dept, "field 'tvResidentHistoricalDept'", TextView.class);
    target.tvResidentHistoricalNote = Utils.findRequiredViewAsType(source, R.id.tv_resident_historical_note, "field 'tvResidentHistoricalNote'", TextView.class);
    target.tvResidentHistoricalNum = Utils.findRequiredViewAsType(source, R.id.tv_resident_historical_num, "field 'tvResidentHistoricalNum'", TextView.class);
    target.tvResidentHistoricalConsultantExperts = Utils.findRequiredViewAsType(source, R.id.tv_resident_historical_consultant_experts, "field 'tvResidentHistoricalConsultantExperts'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InpatientsHistoricalConsultationListAdapter.ViewHolderList target = this.target;
    // A second unbind fails here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's links to the row's views.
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
