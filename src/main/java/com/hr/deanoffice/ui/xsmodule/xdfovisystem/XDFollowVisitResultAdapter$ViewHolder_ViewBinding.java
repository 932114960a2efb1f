/*
 * Looks up every view a result-list row needs inside the inflated row view and stores it in the
 * row holder's fields, and later clears those fields again. The constructor does all lookups at
 * once, so a holder is fully populated before any bind runs; unbind reverses that and may run only
 * once per binding object.
 */
package com.hr.deanoffice.ui.xsmodule.xdfovisystem;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class XDFollowVisitResultAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; unbind sets this to null, which is how a second unbind is
   * detected.
   */
  private XDFollowVisitResultAdapter.ViewHolder holder;

  public XDFollowVisitResultAdapter$ViewHolder_ViewBinding(XDFollowVisitResultAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;

    // Each lookup throws if the id is absent from the row layout or the view is not of the
    // requested class; the quoted text names the field in that error message.
    holder.tvResultName = Utils.findRequiredViewAsType(source, R.id.tv_result_name, "field 'tvResultName'", TextView.class);
    holder.tvResultTypeName = Utils.findRequiredViewAsType(source, R.id.tv_result_type_name, "field 'tvResultTypeName'", TextView.class);
    holder.tvPatientName = Utils.findRequiredViewAsType(source, R.id.tv_patient_name, "field 'tvPatientName'", TextView.class);
    holder.tvPatientSexName = Utils.findRequiredViewAsType(source, R.id.tv_patient_sex_name, "field 'tvPatientSexName'", TextView.class);
    holder.tvPatientAge = Utils.findRequiredViewAsType(source, R.id.tv_patient_age, "field 'tvPatientAge'", TextView.class);
    holder.tvFollowupTime = Utils.findRequiredViewAsType(source, R.id.tv_followup_time, "field 'tvFollowupTime'", TextView.class);
    holder.tvHeight = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'tvHeight'", TextView.class);
    holder.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    holder.tvTemperature = Utils.findRequiredViewAsType(source, R.id.tv_temperature, "field 'tvTemperature'", TextView.class);
    holder.tvBloodPressure = Utils.findRequiredViewAsType(source, R.id.tv_blood_pressure, "field 'tvBloodPressure'", TextView.class);
    holder.tvHeartRate = Utils.findRequiredViewAsType(source, R.id.tv_heart_rate, "field 'tvHeartRate'", TextView.class);
    holder.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tvQuestion'", TextView.class);
    holder.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    holder.tvCompile = Utils.findRequiredViewAsType(source, R.id.tv_compile, "field 'tvCompile'", TextView.class);
  }

  @Override
  public void unbind() {
    XDFollowVisitResultAdapter.ViewHolder holder = this.holder;
    // A second call finds null here and fails instead of clearing silently.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    // Dropping the references lets the row views be collected even while the holder object itself
    // is still reachable.
    holder.tvResultName = null;
    holder.tvResultTypeName = null;
    holder.tvPatientName = null;
    holder.tvPatientSexName = null;
    holder.tvPatientAge = null;
    holder.tvFollowupTime = null;
    holder.tvHeight = null;
    holder.tvWeight = null;
    holder.tvTemperature = null;
    holder.tvBloodPressure = null;
    holder.tvHeartRate = null;
    holder.tvQuestion = null;
    holder.llItem = null;
    holder.tvCompile = null;
  }
}
