/*
 * Binds the one annotated image view of InpatientsDoctorElectronicMedicalRecordsFragment from its
 * layout and clears it again in unbind.
 */
package com.hr.deanoffice.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class InpatientsDoctorElectronicMedicalRecordsFragment_ViewBinding implements Unbinder {
  private InpatientsDoctorElectronicMedicalRecordsFragment target;

  public InpatientsDoctorElectronicMedicalRecordsFragment_ViewBinding(
      InpatientsDoctorElectronicMedicalRecordsFragment target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    InpatientsDoctorElectronicMedicalRecordsFragment target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
  }
}
