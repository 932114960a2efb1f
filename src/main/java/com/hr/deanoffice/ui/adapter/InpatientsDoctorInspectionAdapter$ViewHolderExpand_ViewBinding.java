/*
 * Connects the five TextView fields of an InpatientsDoctorInspectionAdapter.ViewHolderExpand to
 * the views with matching ids inside one row, and can later clear them. The constructor fills the
 * holder's fields. After that, unbind may run once: it nulls its own reference and the holder's
 * fields, so neither keeps the views.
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
 * 扩展view
 */
public class InpatientsDoctorInspectionAdapter$ViewHolderExpand_ViewBinding implements Unbinder {
  /**
   * The holder being bound. It is null after unbind, and that is how a second unbind call is
   * detected.
   */
  private InpatientsDoctorInspectionAdapter.ViewHolderExpand target;

  @UiThread
  public InpatientsDoctorInspectionAdapter$ViewHolderExpand_ViewBinding(InpatientsDoctorInspectionAdapter.ViewHolderExpand target,
      View source) {
    this.target = target;

    // Each lookup stops the constructor with an error naming the quoted field if the id is absent
    // from source or the view is not a TextView.
    target.tvResodentInspectionContent = Utils.findRequiredViewAsType(source, R.id.tv_resodent_inspection_content, "field 'tvResodentInspectionContent'", TextView.class);
    target.tvResodentInspectionTime = Utils.findRequiredViewAsType(source, R.id.tv_resodent_inspection_time, "field 'tvResodentInspectionTime'", TextView.class);
    target.tvResodentInspectionChecked = Utils.findRequiredViewAsType(source, R.id.tv_resodent_inspection_checked, "field 'tvResodentInspectionChecked'", TextView.class);
    target.tvButton1 = Utils.findRequiredViewAsType(source, R.id.tv_button1, "field 'tvButton1'", TextView.class);
    target.tvButton2 = Utils.findRequiredViewAsType(source, R.id.tv_button2, "field 'tvButton2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InpatientsDoctorInspectionAdapter.ViewHolderExpand target = this.target;
    // A second unbind fails at once instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the check above catches any repeat call.
    this.target = null;

    target.tvResodentInspectionContent = null;
    target.tvResodentInspectionTime = null;
    target.tvResodentInspectionChecked = null;
    target.tvButton1 = null;
    target.tvButton2 = null;
  }
}
