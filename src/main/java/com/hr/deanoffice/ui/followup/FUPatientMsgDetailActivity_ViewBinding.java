/*
 * Connects FUPatientMsgDetailActivity's fields to its layout views and sends clicks on its back
 * and action buttons to the activity's onViewClicked(View). The constructor assigns every display
 * field by id. It then attaches a debouncing listener to each clickable view and stores that view
 * so unbind() can later remove the listener. unbind() clears the target's fields and listeners and
 * may be called only once.
 */
package com.hr.deanoffice.ui.followup;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class FUPatientMsgDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(). A null value marks the bindings as already cleared.
   */
  private FUPatientMsgDetailActivity target;

  /**
   * This and the following View fields are kept solely so unbind() can remove their listeners.
   * None of them is exposed to the activity.
   */
  private View backView;

  private View examineMsgView;

  private View checkMsgView;

  private View medicalAdviceView;

  private View buildNewPlanView;

  /**
   * Each lookup throws if its id is missing from source, and the message names the field or method
   * involved. A layout lacking any bound id therefore fails at construction.
   */
  public FUPatientMsgDetailActivity_ViewBinding(FUPatientMsgDetailActivity target, View source) {
    this.target = target;

    View view;
    // Both the outpatient and inpatient section views are bound here, whichever one the activity
    // later shows. The layout must contain both sections.
    target.commonTitleTv = Utils.findRequiredViewAsType(source, R.id.common_title_tv, "field 'commonTitleTv'", TextView.class);
    target.fupmNameSexAge = Utils.findRequiredViewAsType(source, R.id.fupm_name_sex_age, "field 'fupmNameSexAge'", TextView.class);
    target.fupmPhone = Utils.findRequiredViewAsType(source, R.id.fupm_phone, "field 'fupmPhone'", TextView.class);
    target.fupmIdCardCode = Utils.findRequiredViewAsType(source, R.id.fupm_id_card_code, "field 'fupmIdCardCode'", TextView.class);
    target.fupmHomeAddress = Utils.findRequiredViewAsType(source, R.id.fupm_home_address, "field 'fupmHomeAddress'", TextView.class);
    target.fupmMz = Utils.findRequiredViewAsType(source, R.id.fupm_mz, "field 'fupmMz'", TextView.class);
    target.fupmMzVisitCard = Utils.findRequiredViewAsType(source, R.id.fupm_mz_visit_card, "field 'fupmMzVisitCard'", TextView.class);
    target.fupmMzNo = Utils.findRequiredViewAsType(source, R.id.fupm_mz_no, "field 'fupmMzNo'", TextView.class);
    target.fupmMzOrderDept = Utils.findRequiredViewAsType(source, R.id.fupm_mz_order_dept, "field 'fupmMzOrderDept'", TextView.class);
    target.fupmMzOrderDoctor = Utils.findRequiredViewAsType(source, R.id.fupm_mz_order_doctor, "field 'fupmMzOrderDoctor'", TextView.class);
    target.fupmMzOrderTime = Utils.findRequiredViewAsType(source, R.id.fupm_mz_order_time, "field 'fupmMzOrderTime'", TextView.class);
    target.fupmMzDiagnoseTime = Utils.findRequiredViewAsType(source, R.id.fupm_mz_diagnose_time, "field 'fupmMzDiagnoseTime'", TextView.class);
    target.fupmMzLl = Utils.findRequiredViewAsType(source, R.id.fupm_mz_ll, "field 'fupmMzLl'", LinearLayout.class);
    target.fupmInpatient = Utils.findRequiredViewAsType(source, R.id.fupm_inpatient, "field 'fupmInpatient'", TextView.class);
    target.fupmIpVisitCard = Utils.findRequiredViewAsType(source, R.id.fupm_ip_visit_card, "field 'fupmIpVisitCard'", TextView.class);
    target.fupmIpWaterNo = Utils.findRequiredViewAsType(source, R.id.fupm_ip_water_no, "field 'fupmIpWaterNo'", TextView.class);
    target.fupmIpDept = Utils.findRequiredViewAsType(source, R.id.fupm_ip_dept, "field 'fupmIpDept'", TextView.class);
    target.fupmIpDoctor = Utils.findRequiredViewAsType(source, R.id.fupm_ip_doctor, "field 'fupmIpDoctor'", TextView.class);
    target.fupmIpInTime = Utils.findRequiredViewAsType(source, R.id.fupm_ip_in_time, "field 'fupmIpInTime'", TextView.class);
    target.fupmIpOutTime = Utils.findRequiredViewAsType(source, R.id.fupm_ip_out_time, "field 'fupmIpOutTime'", TextView.class);
    target.fupmInpatientLl = Utils.findRequiredViewAsType(source, R.id.fupm_inpatient_ll, "field 'fupmInpatientLl'", LinearLayout.class);
    // These buttons are bound for clicks only. The activity has no fields for them, so only the
    // local view variable and the stored reference hold them.
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
    backView = view;
    // Repeated taps within the debounce window are ignored. Every listener calls the same
    // onViewClicked, which separates the buttons by view id, so adding a button here also needs a
    // matching case there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.exminie_msg_btn, "method 'onViewClicked'");
    examineMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_msg_btn, "method 'onViewClicked'");
    checkMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.medical_advice_btn, "method 'onViewClicked'");
    medicalAdviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.build_plan_order_btn, "method 'onViewClicked'");
    buildNewPlanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Target is nulled before any cleanup, so a second call throws IllegalStateException instead of
   * acting on a cleared binding.
   */
  @Override
  public void unbind() {
    FUPatientMsgDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTitleTv = null;
    target.fupmNameSexAge = null;
    target.fupmPhone = null;
    target.fupmIdCardCode = null;
    target.fupmHomeAddress = null;
    target.fupmMz = null;
    target.fupmMzVisitCard = null;
    target.fupmMzNo = null;
    target.fupmMzOrderDept = null;
    target.fupmMzOrderDoctor = null;
    target.fupmMzOrderTime = null;
    target.fupmMzDiagnoseTime = null;
    target.fupmMzLl = null;
    target.fupmInpatient = null;
    target.fupmIpVisitCard = null;
    target.fupmIpWaterNo = null;
    target.fupmIpDept = null;
    target.fupmIpDoctor = null;
    target.fupmIpInTime = null;
    target.fupmIpOutTime = null;
    target.fupmInpatientLl = null;

    // The listeners capture the activity. Setting them to null releases the activity from the
    // views, and then the stored references are dropped.
    backView.setOnClickListener(null);
    backView = null;
    examineMsgView.setOnClickListener(null);
    examineMsgView = null;
    checkMsgView.setOnClickListener(null);
    checkMsgView = null;
    medicalAdviceView.setOnClickListener(null);
    medicalAdviceView = null;
    buildNewPlanView.setOnClickListener(null);
    buildNewPlanView = null;
  }
}
