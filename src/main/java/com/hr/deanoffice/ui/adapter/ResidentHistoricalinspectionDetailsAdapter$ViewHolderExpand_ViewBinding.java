/*
 * Connects the views of one row in the inspection detail list to the holder's fields and clears
 * them again on unbind: content, time, a checked label, two buttons and a separator. Every id must
 * exist in the row's root view, and unbind works only once.
 */
package com.hr.deanoffice.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;
import com.hr.deanoffice.ui.adapter.ResidentHistoricalinspectionDetailsAdapter.ViewHolderExpand;

public class ResidentHistoricalinspectionDetailsAdapter$ViewHolderExpand_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated call is detected.
   */
  private ViewHolderExpand target;

  @UiThread
  public ResidentHistoricalinspectionDetailsAdapter$ViewHolderExpand_ViewBinding(
      ViewHolderExpand target, View source) {
    this.target = target;

    target.tvResodentInspectionContent = Utils.findRequiredViewAsType(source, R.id.tv_resodent_inspection_content, "field 'tvResodentInspectionContent'", TextView.class);
    target.tvResodentInspectionTime = Utils.findRequiredViewAsType(source, R.id.tv_resodent_inspection_time, "field 'tvResodentInspectionTime'", TextView.class);
    target.tvResodentInspectionChecked = Utils.findRequiredViewAsType(source, R.id.tv_resodent_inspection_checked, "field 'tvResodentInspectionChecked'", TextView.class);
    // Both buttons must be TextViews, because the adapter attaches its click handlers to them.
    target.tvButton1 = Utils.findRequiredViewAsType(source, R.id.tv_button1, "field 'tvButton1'", TextView.class);
    target.tvButton2 = Utils.findRequiredViewAsType(source, R.id.tv_button2, "field 'tvButton2'", TextView.class);
    // The separator is stored as a plain view without a type check.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewHolderExpand target = this.target;
    // Any unbind after the first throws here.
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
