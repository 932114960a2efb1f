/*
 * Fills the history fragment's ry and view fields from its layout, throwing if either id is
 * absent. unbind nulls them and throws if it is called a second time.
 */
package com.hr.deanoffice.ui.consultation.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class ConsultationHisMedicalRecordFragment_ViewBinding implements Unbinder {
  private ConsultationHisMedicalRecordFragment target;

  public ConsultationHisMedicalRecordFragment_ViewBinding(ConsultationHisMedicalRecordFragment target,
      View source) {
    this.target = target;

    target.ry = Utils.findRequiredViewAsType(source, R.id.ry, "field 'ry'", RecyclerView.class);
    // Found without a cast, so a view of any class with this id is accepted.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
  }

  @Override
  public void unbind() {
    ConsultationHisMedicalRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ry = null;
    target.view = null;
  }
}
