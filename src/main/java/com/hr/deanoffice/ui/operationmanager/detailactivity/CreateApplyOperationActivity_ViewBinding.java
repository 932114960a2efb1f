/*
 * Connects a CreateApplyOperationActivity to the views under a given root view. The constructor
 * looks up each required child by id and stores it in the matching activity field. It also
 * attaches debounced click listeners that forward five controls to the activity's single
 * onClick(View). Those five clicked views are kept in this object's own fields so that unbind can
 * later detach their listeners. Construction must come before the activity reads any bound field,
 * unbind may run only once per instance, and after it every field the constructor filled is null
 * again.
 */
package com.hr.deanoffice.ui.operationmanager.detailactivity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;
import com.hr.deanoffice.ui.view.ConsultationItemLayout;
import com.hr.deanoffice.ui.view.ConsultationUnRecordItemLayout;
import com.hr.deanoffice.ui.view.HorizontalEditTextItemLayout;
import com.hr.deanoffice.ui.view.OperationSelectItemLayout;
import com.hr.deanoffice.ui.view.OperationUserDefinedItemLayout;

/**
 * As an Unbinder, this object is the handle whose unbind() undoes everything the constructor did,
 * and it references the activity only until then.
 */
public class CreateApplyOperationActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value here is how a second unbind call is detected and rejected.
   */
  private CreateApplyOperationActivity target;

  /**
   * The common_back_iv view, kept only so unbind can remove its listener; the activity has no
   * field for it.
   */
  private View view2131297459;

  /**
   * The ra_save_tv view, held for the same reason as view2131297459.
   */
  private View view2131297891;

  /**
   * The ao_follow_nurse_sign view, held only for listener removal in unbind.
   */
  private View view2131296451;

  /**
   * The ao_circuit_nurse_sign view, held only for listener removal in unbind.
   */
  private View view2131296449;

  /**
   * The ao_asset_delete_photo view, held only for listener removal in unbind.
   */
  private View view2131296436;

  /**
   * Every id is searched for under source. Each lookup throws IllegalStateException, with the
   * quoted field or method description in the message, when the id is absent or the view is not of
   * the requested class. A layout lacking any of these views therefore fails here instead of
   * leaving a null field to fail later.
   */
  public CreateApplyOperationActivity_ViewBinding(final CreateApplyOperationActivity target,
      View source) {
    this.target = target;

    // Reused temporary for each clicked view; each one is copied into its own field before the
    // variable is overwritten by the next lookup.
    View view;
    // The class literal must match the widget in the layout. For example, ao_patient_name is
    // checked as OperationSelectItemLayout while ao_patient_sex is checked as
    // ConsultationItemLayout, so the two cannot be swapped without changing the layout too.
    target.commonTitleTv = Utils.findRequiredViewAsType(source, R.id.common_title_tv, "field 'commonTitleTv'", TextView.class);
    target.aoPatientName = Utils.findRequiredViewAsType(source, R.id.ao_patient_name, "field 'aoPatientName'", OperationSelectItemLayout.class);
    target.aoPatientSex = Utils.findRequiredViewAsType(source, R.id.ao_patient_sex, "field 'aoPatientSex'", ConsultationItemLayout.class);
    target.aoPatientAge = Utils.findRequiredViewAsType(source, R.id.ao_patient_age, "field 'aoPatientAge'", ConsultationItemLayout.class);
    target.aoPatientNo = Utils.findRequiredViewAsType(source, R.id.ao_patient_no, "field 'aoPatientNo'", ConsultationItemLayout.class);
    target.aoInHospitalNo = Utils.findRequiredViewAsType(source, R.id.ao_in_hospital_no, "field 'aoInHospitalNo'", ConsultationItemLayout.class);
    target.aoInHospitalDepartment = Utils.findRequiredViewAsType(source, R.id.ao_in_hospital_department, "field 'aoInHospitalDepartment'", ConsultationItemLayout.class);
    target.aoOperationRoom = Utils.findRequiredViewAsType(source, R.id.ao_operation_room, "field 'aoOperationRoom'", OperationSelectItemLayout.class);
    // Changing a widget's class in the layout requires this class literal and the activity's field
    // type to change together, or the cast check throws at bind time.
    target.aoUserDefineOperation = Utils.findRequiredViewAsType(source, R.id.ao_user_define_operation, "field 'aoUserDefineOperation'", OperationUserDefinedItemLayout.class);
    target.aoUserDefineDiagnose = Utils.findRequiredViewAsType(source, R.id.ao_user_define_diagnose, "field 'aoUserDefineDiagnose'", OperationUserDefinedItemLayout.class);
    target.aoOperationScale = Utils.findRequiredViewAsType(source, R.id.ao_operation_scale, "field 'aoOperationScale'", OperationSelectItemLayout.class);
    target.aoOperationClassify = Utils.findRequiredViewAsType(source, R.id.ao_operation_classify, "field 'aoOperationClassify'", OperationSelectItemLayout.class);
    target.aoOperationTai = Utils.findRequiredViewAsType(source, R.id.ao_operation_tai, "field 'aoOperationTai'", OperationSelectItemLayout.class);
    target.aoOperationAnaesthesia = Utils.findRequiredViewAsType(source, R.id.ao_operation_anaesthesia, "field 'aoOperationAnaesthesia'", OperationSelectItemLayout.class);
    target.aoOperationAnaesthesiaWay = Utils.findRequiredViewAsType(source, R.id.ao_operation_anaesthesia_way, "field 'aoOperationAnaesthesiaWay'", OperationSelectItemLayout.class);
    target.aoPreDiagnose = Utils.findRequiredViewAsType(source, R.id.ao_pre_diagnose, "field 'aoPreDiagnose'", ConsultationUnRecordItemLayout.class);
    target.aoOperationName = Utils.findRequiredViewAsType(source, R.id.ao_operation_name, "field 'aoOperationName'", ConsultationUnRecordItemLayout.class);
    target.aoOrderTime = Utils.findRequiredViewAsType(source, R.id.ao_order_time, "field 'aoOrderTime'", OperationSelectItemLayout.class);
    target.aoOrderTimeDuration = Utils.findRequiredViewAsType(source, R.id.ao_order_time_duration, "field 'aoOrderTimeDuration'", HorizontalEditTextItemLayout.class);
    target.aoOperationPosition = Utils.findRequiredViewAsType(source, R.id.ao_operation_position, "field 'aoOperationPosition'", OperationSelectItemLayout.class);
    target.aoOperationDoctorDepartment = Utils.findRequiredViewAsType(source, R.id.ao_operation_doctor_department, "field 'aoOperationDoctorDepartment'", OperationSelectItemLayout.class);
    target.aoOperationDoctor = Utils.findRequiredViewAsType(source, R.id.ao_operation_doctor, "field 'aoOperationDoctor'", OperationSelectItemLayout.class);
    target.aoOperationGuideDoctor = Utils.findRequiredViewAsType(source, R.id.ao_operation_guide_doctor, "field 'aoOperationGuideDoctor'", OperationSelectItemLayout.class);
    target.aoFollowNurse = Utils.findRequiredViewAsType(source, R.id.ao_follow_nurse, "field 'aoFollowNurse'", OperationUserDefinedItemLayout.class);
    target.aoFollowNurseNo = Utils.findRequiredViewAsType(source, R.id.ao_follow_nurse_no, "field 'aoFollowNurseNo'", HorizontalEditTextItemLayout.class);
    target.aoCircuitNurse = Utils.findRequiredViewAsType(source, R.id.ao_circuit_nurse, "field 'aoCircuitNurse'", OperationUserDefinedItemLayout.class);
    target.aoCircuitNurseNo = Utils.findRequiredViewAsType(source, R.id.ao_circuit_nurse_no, "field 'aoCircuitNurseNo'", HorizontalEditTextItemLayout.class);
    target.aoHelperNo = Utils.findRequiredViewAsType(source, R.id.ao_helper_no, "field 'aoHelperNo'", ConsultationItemLayout.class);
    target.aoHelper = Utils.findRequiredViewAsType(source, R.id.ao_helper, "field 'aoHelper'", OperationSelectItemLayout.class);
    target.aoWashNurseNo = Utils.findRequiredViewAsType(source, R.id.ao_wash_nurse_no, "field 'aoWashNurseNo'", HorizontalEditTextItemLayout.class);
    target.aoCutType = Utils.findRequiredViewAsType(source, R.id.ao_cut_type, "field 'aoCutType'", OperationSelectItemLayout.class);
    target.aoInfectType = Utils.findRequiredViewAsType(source, R.id.ao_infect_type, "field 'aoInfectType'", OperationSelectItemLayout.class);
    target.aoOperationMattersNeedAttention = Utils.findRequiredViewAsType(source, R.id.ao_operation_matters_need_attention, "field 'aoOperationMattersNeedAttention'", ConsultationUnRecordItemLayout.class);
    target.aoClinicalManifestation = Utils.findRequiredViewAsType(source, R.id.ao_clinical_manifestation, "field 'aoClinicalManifestation'", ConsultationUnRecordItemLayout.class);
    target.aoOperationContraindication = Utils.findRequiredViewAsType(source, R.id.ao_operation_contraindication, "field 'aoOperationContraindication'", ConsultationUnRecordItemLayout.class);
    target.aoOperationIndication = Utils.findRequiredViewAsType(source, R.id.ao_operation_indication, "field 'aoOperationIndication'", ConsultationUnRecordItemLayout.class);
    target.aoCurrentPatientState = Utils.findRequiredViewAsType(source, R.id.ao_current_patient_state, "field 'aoCurrentPatientState'", ConsultationUnRecordItemLayout.class);
    target.aoPrepareForOperation = Utils.findRequiredViewAsType(source, R.id.ao_prepare_for_operation, "field 'aoPrepareForOperation'", ConsultationUnRecordItemLayout.class);
    target.aoPossComplication = Utils.findRequiredViewAsType(source, R.id.ao_poss_complication, "field 'aoPossComplication'", ConsultationUnRecordItemLayout.class);
    target.aoFamilyRelationship = Utils.findRequiredViewAsType(source, R.id.ao_family_relationship, "field 'aoFamilyRelationship'", OperationSelectItemLayout.class);
    target.aoSignFamily = Utils.findRequiredViewAsType(source, R.id.ao_sign_family, "field 'aoSignFamily'", HorizontalEditTextItemLayout.class);
    target.aoFamilyOpinion = Utils.findRequiredViewAsType(source, R.id.ao_family_opinion, "field 'aoFamilyOpinion'", ConsultationUnRecordItemLayout.class);
    target.aoIsUrgent = Utils.findRequiredViewAsType(source, R.id.ao_is_urgent, "field 'aoIsUrgent'", OperationUserDefinedItemLayout.class);
    target.aoIsSpecialOperation = Utils.findRequiredViewAsType(source, R.id.ao_is_special_operation, "field 'aoIsSpecialOperation'", OperationUserDefinedItemLayout.class);
    target.aoIsPathologyInspect = Utils.findRequiredViewAsType(source, R.id.ao_is_pathology_inspect, "field 'aoIsPathologyInspect'", OperationUserDefinedItemLayout.class);
    target.aoIsSelfBloodRecycle = Utils.findRequiredViewAsType(source, R.id.ao_is_self_blood_recycle, "field 'aoIsSelfBloodRecycle'", OperationUserDefinedItemLayout.class);
    target.aoIsGerm = Utils.findRequiredViewAsType(source, R.id.ao_is_germ, "field 'aoIsGerm'", OperationUserDefinedItemLayout.class);
    target.aoIsGrave = Utils.findRequiredViewAsType(source, R.id.ao_is_grave, "field 'aoIsGrave'", OperationUserDefinedItemLayout.class);
    target.aoSpecialExplain = Utils.findRequiredViewAsType(source, R.id.ao_special_explain, "field 'aoSpecialExplain'", ConsultationUnRecordItemLayout.class);
    target.aoUseExpenseProject = Utils.findRequiredViewAsType(source, R.id.ao_use_expense_project, "field 'aoUseExpenseProject'", OperationUserDefinedItemLayout.class);
    target.aoApplyOperationDoctor = Utils.findRequiredViewAsType(source, R.id.ao_apply_operation_doctor, "field 'aoApplyOperationDoctor'", OperationSelectItemLayout.class);
    target.aoApplyOperationTime = Utils.findRequiredViewAsType(source, R.id.ao_apply_operation_time, "field 'aoApplyOperationTime'", ConsultationItemLayout.class);
    // Click-only binding: this view is found and stored here but never assigned to an activity
    // field.
    view = Utils.findRequiredView(source, R.id.common_back_iv, "method 'onClick'");
    view2131297459 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click's re-enable is
    // still pending on the main thread. Because that flag is shared by all debouncing listeners, a
    // fast double tap on this or any other bound control reaches doClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener captures the constructor's target parameter, not the field, so it keeps the
        // activity reachable until unbind detaches it. The clicked view is passed so the shared
        // onClick can tell which of the five controls fired.
        target.onClick(p0);
      }
    });
    // Same forwarding for ra_save_tv; the activity distinguishes it from the back control only by
    // the view it receives.
    view = Utils.findRequiredView(source, R.id.ra_save_tv, "method 'onClick'");
    view2131297891 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Sign control for the follow nurse, routed to the same onClick(View).
    view = Utils.findRequiredView(source, R.id.ao_follow_nurse_sign, "method 'onClick'");
    view2131296451 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Sign control for the circuit nurse, routed to the same onClick(View).
    view = Utils.findRequiredView(source, R.id.ao_circuit_nurse_sign, "method 'onClick'");
    view2131296449 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Last of the five controls sharing onClick(View). Adding another needs a new holder field, a
    // binding here and a matching clear in unbind.
    view = Utils.findRequiredView(source, R.id.ao_asset_delete_photo, "method 'onClick'");
    view2131296436 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Reverses the constructor. It throws IllegalStateException on a second call, then nulls the
   * activity's view fields and removes the five listeners.
   */
  @Override
  public void unbind() {
    // Taking a local copy lets the field be cleared before any other work, so any later call sees
    // null and fails instead of running twice.
    CreateApplyOperationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references means the activity no longer holds the view tree; code that reads
    // one of these fields after unbinding gets null.
    target.commonTitleTv = null;
    target.aoPatientName = null;
    target.aoPatientSex = null;
    target.aoPatientAge = null;
    target.aoPatientNo = null;
    target.aoInHospitalNo = null;
    target.aoInHospitalDepartment = null;
    target.aoOperationRoom = null;
    target.aoUserDefineOperation = null;
    target.aoUserDefineDiagnose = null;
    target.aoOperationScale = null;
    target.aoOperationClassify = null;
    target.aoOperationTai = null;
    target.aoOperationAnaesthesia = null;
    target.aoOperationAnaesthesiaWay = null;
    target.aoPreDiagnose = null;
    target.aoOperationName = null;
    target.aoOrderTime = null;
    target.aoOrderTimeDuration = null;
    target.aoOperationPosition = null;
    target.aoOperationDoctorDepartment = null;
    target.aoOperationDoctor = null;
    target.aoOperationGuideDoctor = null;
    target.aoFollowNurse = null;
    target.aoFollowNurseNo = null;
    target.aoCircuitNurse = null;
    target.aoCircuitNurseNo = null;
    target.aoHelperNo = null;
    target.aoHelper = null;
    target.aoWashNurseNo = null;
    target.aoCutType = null;
    target.aoInfectType = null;
    target.aoOperationMattersNeedAttention = null;
    target.aoClinicalManifestation = null;
    target.aoOperationContraindication = null;
    target.aoOperationIndication = null;
    target.aoCurrentPatientState = null;
    target.aoPrepareForOperation = null;
    target.aoPossComplication = null;
    target.aoFamilyRelationship = null;
    target.aoSignFamily = null;
    target.aoFamilyOpinion = null;
    target.aoIsUrgent = null;
    target.aoIsSpecialOperation = null;
    target.aoIsPathologyInspect = null;
    target.aoIsSelfBloodRecycle = null;
    target.aoIsGerm = null;
    target.aoIsGrave = null;
    target.aoSpecialExplain = null;
    target.aoUseExpenseProject = null;
    target.aoApplyOperationDoctor = null;
    target.aoApplyOperationTime = null;

    // The listeners are removed, not just the holder fields nulled, because each anonymous
    // listener still refers to the activity through its captured target.
    view2131297459.setOnClickListener(null);
    view2131297459 = null;
    view2131297891.setOnClickListener(null);
    view2131297891 = null;
    view2131296451.setOnClickListener(null);
    view2131296451 = null;
    view2131296449.setOnClickListener(null);
    view2131296449 = null;
    view2131296436.setOnClickListener(null);
    view2131296436 = null;
  }
}
