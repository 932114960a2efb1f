/*
 * Connects one row holder of the inspection detail list to its views. The constructor looks up
 * each required view in the inflated row by resource id. It casts the three labels and two button
 * texts to TextView and keeps the separator as a plain View. Unbind nulls the same six fields and
 * works only once, because it drops the target reference on the first call.
 */
package com.hr.deanoffice.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class InpatientsHistoricalinspectionDetailsAdapter$ViewHolderExpand_ViewBinding implements Unbinder {
  private InpatientsHistoricalinspectionDetailsAdapter.ViewHolderExpand target;

  public InpatientsHistoricalinspectionDetailsAdapter$ViewHolderExpand_ViewBinding(
      InpatientsHistoricalinspectionDetailsAdapter.ViewHolderExpand target, View source) {
    this.target = target;

    target.tvResodentInspectionContent = Utils.findRequiredViewAsType(source, R.id.tv_resodent_inspection_content, "field 'tvResodentInspectionContent'", TextView.class);
    target.tvResodentInspectionTime = Utils.findRequiredViewAsType(source, R.id.tv_resodent_inspection_time, "field 'tvResodentInspectionTime'", TextView.class);
    target.tvResodentInspectionChecked = Utils.findRequiredViewAsType(source, R.id.tv_resodent_inspection_checked, "field 'tvResodentInspectionChecked'", TextView.class);
    target.tvButton1 = Utils.findRequiredViewAsType(source, R.id.tv_button1, "field 'tvButton1'", TextView.class);
    target.tvButton2 = Utils.findRequiredViewAsType(source, R.id.tv_button2, "field 'tvButton2'", TextView.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
  }

  @Override
  public void unbind() {
    InpatientsHistoricalinspectionDetailsAdapter.ViewHolderExpand target = this.target;
    // A null target means the fields were already cleared, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvResodentInspectionContent = null;
    target.tvResodentInspectionTime = null;
    target.tvResodentInspectionChecked = null;
    target.tvButton1 = null;
    target.tvButton2 = null;
    target.view = null;
  }
}
