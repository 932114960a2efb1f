/*
 * Connects PatientMessageActivity's annotated fields to the views under a root view and wires
 * common_back_iv to the activity's no-argument onClick(). The constructor fills all eighteen
 * fields through required lookups and attaches one debounced listener, holding that view in
 * view2131297459. unbind reverses both and may be called only once per instance.
 */
package com.hr.deanoffice.ui.operationmanager.detailactivity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;
import com.hr.deanoffice.ui.view.ConsultationItemLayout;
import com.hr.deanoffice.ui.view.ConsultationResultItemLayout;

public class PatientMessageActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private PatientMessageActivity target;

  /**
   * The common_back_iv view, kept only so unbind can remove its listener.
   */
  private View view2131297459;

  /**
   * Each lookup throws IllegalStateException naming the quoted field when its id is missing from
   * source or has the wrong class. A layout change that drops or retypes a row fails at
   * construction.
   */
  public PatientMessageActivity_ViewBinding(final PatientMessageActivity target, View source) {
    this.target = target;

    View view;
    // Lookup order is not significant, since each call is independent. What matters is that the
    // set of ids here matches the activity's @BindView fields one for one.
    target.commonTitleTv = Utils.findRequiredViewAsType(source, R.id.common_title_tv, "field 'commonTitleTv'", TextView.class);
    target.pmClinicNo = Utils.findRequiredViewAsType(source, R.id.pm_clinic_no, "field 'pmClinicNo'", ConsultationItemLayout.class);
    target.pmSex = Utils.findRequiredViewAsType(source, R.id.pm_sex, "field 'pmSex'", ConsultationItemLayout.class);
    target.pmAge = Utils.findRequiredViewAsType(source, R.id.pm_age, "field 'pmAge'", ConsultationItemLayout.class);
    target.pmBedNo = Utils.findRequiredViewAsType(source, R.id.pm_bed_no, "field 'pmBedNo'", ConsultationItemLayout.class);
    target.pmPatientBirthday = Utils.findRequiredViewAsType(source, R.id.pm_patient_birthday, "field 'pmPatientBirthday'", ConsultationItemLayout.class);
    target.pmPatientMainDoctor = Utils.findRequiredViewAsType(source, R.id.pm_patient_main_doctor, "field 'pmPatientMainDoctor'", ConsultationItemLayout.class);
    target.pmPayType = Utils.findRequiredViewAsType(source, R.id.pm_pay_type, "field 'pmPayType'", ConsultationItemLayout.class);
    target.pmPatientDepartment = Utils.findRequiredViewAsType(source, R.id.pm_patient_department, "field 'pmPatientDepartment'", ConsultationItemLayout.class);
    target.pmPmIsPatientDangerDisease = Utils.findRequiredViewAsType(source, R.id.pm_pm_is_patient_danger_disease, "field 'pmPmIsPatientDangerDisease'", ConsultationItemLayout.class);
    target.pmIrritabilityHistory = Utils.findRequiredViewAsType(source, R.id.pm_irritability_history, "field 'pmIrritabilityHistory'", ConsultationItemLayout.class);
    target.operationDetailLl = Utils.findRequiredViewAsType(source, R.id.operation_detail_ll, "field 'operationDetailLl'", LinearLayout.class);
    target.pmName = Utils.findRequiredViewAsType(source, R.id.pm_name, "field 'pmName'", ConsultationItemLayout.class);
    target.pmNurseLevel = Utils.findRequiredViewAsType(source, R.id.pm_nurse_level, "field 'pmNurseLevel'", ConsultationItemLayout.class);
    target.pmPatientDirectorDoctor = Utils.findRequiredViewAsType(source, R.id.pm_patient_director_doctor, "field 'pmPatientDirectorDoctor'", ConsultationItemLayout.class);
    target.pmDutyNurse = Utils.findRequiredViewAsType(source, R.id.pm_duty_nurse, "field 'pmDutyNurse'", ConsultationItemLayout.class);
    target.pmBalance = Utils.findRequiredViewAsType(source, R.id.pm_balance, "field 'pmBalance'", ConsultationItemLayout.class);
    // pm_pre_diagnose is the one row checked as ConsultationResultItemLayout; the other pm_ rows
    // are ConsultationItemLayout.
    target.pmPreDiagnose = Utils.findRequiredViewAsType(source, R.id.pm_pre_diagnose, "field 'pmPreDiagnose'", ConsultationResultItemLayout.class);
    view = Utils.findRequiredView(source, R.id.common_back_iv, "method 'onClick'");
    view2131297459 = view;
    // The debounced listener ignores a second tap while the first click's re-enable is still
    // pending, so finish() is reached once per quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the parameterless onClick, so the clicked view is not passed on; the activity has
        // only one click target.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Taking a local copy lets the field be cleared first, so any repeated call sees null and
    // throws.
    PatientMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind these fields are null, and the activity must not touch its rows from then on.
    target.commonTitleTv = null;
    target.pmClinicNo = null;
    target.pmSex = null;
    target.pmAge = null;
    target.pmBedNo = null;
    target.pmPatientBirthday = null;
    target.pmPatientMainDoctor = null;
    target.pmPayType = null;
    target.pmPatientDepartment = null;
    target.pmPmIsPatientDangerDisease = null;
    target.pmIrritabilityHistory = null;
    target.operationDetailLl = null;
    target.pmName = null;
    target.pmNurseLevel = null;
    target.pmPatientDirectorDoctor = null;
    target.pmDutyNurse = null;
    target.pmBalance = null;
    target.pmPreDiagnose = null;

    // The listener is removed because it captured the activity through the constructor's target
    // parameter and would otherwise keep it reachable from the view.
    view2131297459.setOnClickListener(null);
    view2131297459 = null;
  }
}
