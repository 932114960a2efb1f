/*
 * Fills the five TextView fields of XFDiagnoseRecordAdapter.ViewHolder from a row view and clears
 * them in unbind. Every lookup is required, so a row layout missing any of these ids fails as soon
 * as the holder is created.
 */
package com.hr.deanoffice.ui.xsmodule.xfinternational;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class XFDiagnoseRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private XFDiagnoseRecordAdapter.ViewHolder target;

  public XFDiagnoseRecordAdapter$ViewHolder_ViewBinding(XFDiagnoseRecordAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvDept = Utils.findRequiredViewAsType(source, R.id.tv_dept, "field 'tvDept'", TextView.class);
    target.tvPersonNumber = Utils.findRequiredViewAsType(source, R.id.tv_person_number, "field 'tvPersonNumber'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvDoctor = Utils.findRequiredViewAsType(source, R.id.tv_doctor, "field 'tvDoctor'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
  }

  @Override
  public void unbind() {
    XFDiagnoseRecordAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail the null check above.
    this.target = null;

    target.tvDept = null;
    target.tvPersonNumber = null;
    target.tvTime = null;
    target.tvDoctor = null;
    target.tvState = null;
  }
}
