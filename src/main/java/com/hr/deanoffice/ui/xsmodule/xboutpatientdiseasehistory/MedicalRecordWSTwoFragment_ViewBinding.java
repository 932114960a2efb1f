/*
 * Binds the fragment's record RecyclerView and its show/hide LinearLayout by id and clears both in
 * unbind, which throws if called a second time.
 */
package com.hr.deanoffice.ui.xsmodule.xboutpatientdiseasehistory;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class MedicalRecordWSTwoFragment_ViewBinding implements Unbinder {
  private MedicalRecordWSTwoFragment target;

  public MedicalRecordWSTwoFragment_ViewBinding(MedicalRecordWSTwoFragment target, View source) {
    this.target = target;

    target.rcvMedicalRecord = Utils.findRequiredViewAsType(source, R.id.rcv_medical_record, "field 'rcvMedicalRecord'", RecyclerView.class);
    target.llShow = Utils.findRequiredViewAsType(source, R.id.ll_show, "field 'llShow'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MedicalRecordWSTwoFragment target = this.target;
    // The cleared target reference is what marks these bindings as already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvMedicalRecord = null;
    target.llShow = null;
  }
}
