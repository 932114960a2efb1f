/*
 * Fills the ten view fields of the plan list's row holder from a row view and can later clear them
 * again. The constructor looks up each view by its resource id under the given source view and
 * stores it in the matching holder field. Unbind then drops the holder reference and every field,
 * so it must come after construction and may run only once.
 */
package com.hr.deanoffice.ui.xsmodule.xdfovisystem;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class XDFollowVisitPlanAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here; it is set to null by unbind, which is how a second unbind
   * call is detected.
   */
  private XDFollowVisitPlanAdapter.ViewHolder target;

  public XDFollowVisitPlanAdapter$ViewHolder_ViewBinding(XDFollowVisitPlanAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing under the source view
    // or the view is not of the requested class, so the row layout must contain all ten ids.
    target.tvPlanName = Utils.findRequiredViewAsType(source, R.id.tv_plan_name, "field 'tvPlanName'", TextView.class);
    target.tvPlanTypeName = Utils.findRequiredViewAsType(source, R.id.tv_plan_type_name, "field 'tvPlanTypeName'", TextView.class);
    target.tvPlanExecType = Utils.findRequiredViewAsType(source, R.id.tv_plan_exec_type, "field 'tvPlanExecType'", TextView.class);
    target.tvPatientName = Utils.findRequiredViewAsType(source, R.id.tv_patient_name, "field 'tvPatientName'", TextView.class);
    target.tvPatientSexName = Utils.findRequiredViewAsType(source, R.id.tv_patient_sex_name, "field 'tvPatientSexName'", TextView.class);
    target.tvPatientAge = Utils.findRequiredViewAsType(source, R.id.tv_patient_age, "field 'tvPatientAge'", TextView.class);
    target.tvFollowupTime = Utils.findRequiredViewAsType(source, R.id.tv_followup_time, "field 'tvFollowupTime'", TextView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    target.tvCompile = Utils.findRequiredViewAsType(source, R.id.tv_compile, "field 'tvCompile'", TextView.class);
    target.tvStop = Utils.findRequiredViewAsType(source, R.id.tv_stop, "field 'tvStop'", TextView.class);
  }

  @Override
  public void unbind() {
    XDFollowVisitPlanAdapter.ViewHolder target = this.target;
    // A second unbind finds the reference already null and throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPlanName = null;
    target.tvPlanTypeName = null;
    target.tvPlanExecType = null;
    target.tvPatientName = null;
    target.tvPatientSexName = null;
    target.tvPatientAge = null;
    target.tvFollowupTime = null;
    target.llItem = null;
    target.tvCompile = null;
    target.tvStop = null;
  }
}
