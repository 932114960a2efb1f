/*
 * Connects the four TextView fields of an InpatientsDoctorInspectionAdapter.ViewHolderList to the
 * views with matching ids in one row, and can clear them later. The constructor fills the fields
 * before the adapter reads them. unbind may then run once; it nulls both this object's reference
 * and the holder's fields.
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
public class InpatientsDoctorInspectionAdapter$ViewHolderList_ViewBinding implements Unbinder {
  /**
   * The holder being bound. It becomes null on unbind, which marks the bindings as cleared.
   */
  private InpatientsDoctorInspectionAdapter.ViewHolderList target;

  @UiThread
  public InpatientsDoctorInspectionAdapter$ViewHolderList_ViewBinding(
      InpatientsDoctorInspectionAdapter.ViewHolderList target, View source) {
    this.target = target;

    // If an id is missing from source, or the view is not a TextView, the lookup fails with an
    // error that names the quoted field.
    target.tvResodentInspectionState = Utils.findRequiredViewAsType(source, R.id.tv_resodent_inspection_state, "field 'tvResodentInspectionState'", TextView.class);
    target.tvResodentInspectionContent = Utils.findRequiredViewAsType(source, R.id.tv_resodent_inspection_content, "field 'tvResodentInspectionContent'", TextView.class);
    target.tvResodentInspectionTime = Utils.findRequiredViewAsType(source, R.id.tv_resodent_inspection_time, "field 'tvResodentInspectionTime'", TextView.class);
    target.tvResodentInspectionChecked = Utils.findRequiredViewAsType(source, R.id.tv_resodent_inspection_checked, "field 'tvResodentInspectionChecked'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InpatientsDoctorInspectionAdapter.ViewHolderList target = this.target;
    // Calling unbind twice throws here instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvResodentInspectionState = null;
    target.tvResodentInspectionContent = null;
    target.tvResodentInspectionTime = null;
    target.tvResodentInspectionChecked = null;
  }
}
