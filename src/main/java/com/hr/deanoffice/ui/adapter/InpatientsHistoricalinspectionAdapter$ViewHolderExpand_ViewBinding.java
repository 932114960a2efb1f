/*
 * Connects one child-row holder of the historical inspection list to its views. The constructor
 * looks up each required view in the inflated row by resource id, casting the four text labels to
 * TextView, and unbind later clears every field it set. The binding holds its target only between
 * those two calls, so a second unbind throws instead of clearing twice.
 */
package com.hr.deanoffice.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class InpatientsHistoricalinspectionAdapter$ViewHolderExpand_ViewBinding implements Unbinder {
  private InpatientsHistoricalinspectionAdapter.ViewHolderExpand target;

  public InpatientsHistoricalinspectionAdapter$ViewHolderExpand_ViewBinding(
      InpatientsHistoricalinspectionAdapter.ViewHolderExpand target, View source) {
    this.target = target;

    // Each lookup throws during construction if the row layout lacks the id, so the layout and
    // these ids must change together.
    target.tvResodentInspectionState = Utils.findRequiredViewAsType(source, R.id.tv_resodent_inspection_state, "field 'tvResodentInspectionState'", TextView.class);
    target.tvResodentInspectionContent = Utils.findRequiredViewAsType(source, R.id.tv_resodent_inspection_content, "field 'tvResodentInspectionContent'", TextView.class);
    target.tvResodentInspectionTime = Utils.findRequiredViewAsType(source, R.id.tv_resodent_inspection_time, "field 'tvResodentInspectionTime'", TextView.class);
    target.tvResodentInspectionChecked = Utils.findRequiredViewAsType(source, R.id.tv_resodent_inspection_checked, "field 'tvResodentInspectionChecked'", TextView.class);
    target.space = Utils.findRequiredView(source, R.id.space, "field 'space'");
    target.view_dividing = Utils.findRequiredView(source, R.id._view_dividing, "field 'view_dividing'");
  }

  @Override
  public void unbind() {
    InpatientsHistoricalinspectionAdapter.ViewHolderExpand target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvResodentInspectionState = null;
    target.tvResodentInspectionContent = null;
    target.tvResodentInspectionTime = null;
    target.tvResodentInspectionChecked = null;
    target.space = null;
    target.view_dividing = null;
  }
}
