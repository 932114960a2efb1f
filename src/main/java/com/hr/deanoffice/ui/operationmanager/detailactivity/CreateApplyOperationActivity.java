/*
 * Shows the operation application form: it binds many row views from activity_apply_operation,
 * sets the title, and handles taps on the back and save controls. Apart from the title, the rows
 * are left as the layout defines them; this class does not fill or read them. Save opens
 * PatientMessageActivity with an empty clinicNo and patient source 1, and back closes the screen.
 */
package com.hr.deanoffice.ui.operationmanager.detailactivity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hr.deanoffice.R;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.ui.view.ConsultationItemLayout;
import com.hr.deanoffice.ui.view.ConsultationUnRecordItemLayout;
import com.hr.deanoffice.ui.view.HorizontalEditTextItemLayout;
import com.hr.deanoffice.ui.view.OperationSelectItemLayout;
import com.hr.deanoffice.ui.view.OperationUserDefinedItemLayout;

public class CreateApplyOperationActivity extends BaseActivity {


    @BindView(R.id.ao_patient_name)
    OperationSelectItemLayout aoPatientName;
    @BindView(R.id.ao_patient_sex)
    ConsultationItemLayout aoPatientSex;
    @BindView(R.id.ao_patient_age)
    ConsultationItemLayout aoPatientAge;
    @BindView(R.id.ao_patient_no)
    ConsultationItemLayout aoPatientNo;
    @BindView(R.id.ao_in_hospital_department)
    ConsultationItemLayout aoInHospitalDepartment;
    @BindView(R.id.ao_in_hospital_no)
    ConsultationItemLayout aoInHospitalNo;
    @BindView(R.id.ao_is_urgent)
    OperationUserDefinedItemLayout aoIsUrgent;
    @BindView(R.id.ao_user_define_operation)
    OperationUserDefinedItemLayout aoUserDefineOperation;
    @BindView(R.id.ao_pre_diagnose)
    ConsultationUnRecordItemLayout aoPreDiagnose;
    @BindView(R.id.ao_operation_name)
    ConsultationUnRecordItemLayout aoOperationName;
    @BindView(R.id.ao_operation_scale)
    OperationSelectItemLayout aoOperationScale;
    @BindView(R.id.ao_operation_classify)
    OperationSelectItemLayout aoOperationClassify;
    @BindView(R.id.ao_operation_tai)
    OperationSelectItemLayout aoOperationTai;
    @BindView(R.id.ao_operation_anaesthesia)
    OperationSelectItemLayout aoOperationAnaesthesia;
    @BindView(R.id.ao_operation_anaesthesia_way)
    OperationSelectItemLayout aoOperationAnaesthesiaWay;
    @BindView(R.id.ao_order_time)
    OperationSelectItemLayout aoOrderTime;
    @BindView(R.id.ao_order_time_duration)
    HorizontalEditTextItemLayout aoOrderTimeDuration;
    @BindView(R.id.ao_apply_operation_time)
    ConsultationItemLayout aoApplyOperationTime;
    @BindView(R.id.ao_operation_room)
    OperationSelectItemLayout aoOperationRoom;
    @BindView(R.id.ao_operation_position)
    OperationSelectItemLayout aoOperationPosition;
    @BindView(R.id.ao_apply_operation_doctor)
    OperationSelectItemLayout aoApplyOperationDoctor;
    @BindView(R.id.ao_operation_doctor_department)
    OperationSelectItemLayout aoOperationDoctorDepartment;
    @BindView(R.id.ao_operation_doctor)
    OperationSelectItemLayout aoOperationDoctor;
    @BindView(R.id.ao_operation_guide_doctor)
    OperationSelectItemLayout aoOperationGuideDoctor;
    @BindView(R.id.ao_follow_nurse)
    OperationUserDefinedItemLayout aoFollowNurse;
    @BindView(R.id.ao_follow_nurse_no)
    HorizontalEditTextItemLayout aoFollowNurseNo;
    @BindView(R.id.ao_circuit_nurse)
    OperationUserDefinedItemLayout aoCircuitNurse;
    @BindView(R.id.ao_circuit_nurse_no)
    HorizontalEditTextItemLayout aoCircuitNurseNo;
    @BindView(R.id.ao_helper)
    OperationSelectItemLayout aoHelper;
    @BindView(R.id.ao_helper_no)
    ConsultationItemLayout aoHelperNo;
    @BindView(R.id.ao_wash_nurse_no)
    HorizontalEditTextItemLayout aoWashNurseNo;
    @BindView(R.id.ao_cut_type)
    OperationSelectItemLayout aoCutType;
    @BindView(R.id.ao_infect_type)
    OperationSelectItemLayout aoInfectType;
    @BindView(R.id.ao_is_special_operation)
    OperationUserDefinedItemLayout aoIsSpecialOperation;
    @BindView(R.id.ao_is_grave)
    OperationUserDefinedItemLayout aoIsGrave;
    @BindView(R.id.ao_is_self_blood_recycle)
    OperationUserDefinedItemLayout aoIsSelfBloodRecycle;
    @BindView(R.id.ao_is_germ)
    OperationUserDefinedItemLayout aoIsGerm;
    @BindView(R.id.ao_operation_matters_need_attention)
    ConsultationUnRecordItemLayout aoOperationMattersNeedAttention;
    @BindView(R.id.ao_clinical_manifestation)
    ConsultationUnRecordItemLayout aoClinicalManifestation;
    @BindView(R.id.ao_operation_contraindication)
    ConsultationUnRecordItemLayout aoOperationContraindication;
    @BindView(R.id.ao_operation_indication)
    ConsultationUnRecordItemLayout aoOperationIndication;
    @BindView(R.id.ao_current_patient_state)
    ConsultationUnRecordItemLayout aoCurrentPatientState;
    @BindView(R.id.ao_poss_complication)
    ConsultationUnRecordItemLayout aoPossComplication;
    @BindView(R.id.ao_is_pathology_inspect)
    OperationUserDefinedItemLayout aoIsPathologyInspect;
    @BindView(R.id.ao_use_expense_project)
    OperationUserDefinedItemLayout aoUseExpenseProject;
    @BindView(R.id.ao_special_explain)
    ConsultationUnRecordItemLayout aoSpecialExplain;
    @BindView(R.id.ao_family_relationship)
    OperationSelectItemLayout aoFamilyRelationship;
    @BindView(R.id.ao_sign_family)
    HorizontalEditTextItemLayout aoSignFamily;
    @BindView(R.id.ao_family_opinion)
    ConsultationUnRecordItemLayout aoFamilyOpinion;
    @BindView(R.id.ao_user_define_diagnose)
    OperationUserDefinedItemLayout aoUserDefineDiagnose;
    @BindView(R.id.ao_prepare_for_operation)
    ConsultationUnRecordItemLayout aoPrepareForOperation;
    @BindView(R.id.common_title_tv)
    TextView commonTitleTv;

    @Override
    protected int getLayoutId() {
        // This layout must contain every id bound above, and the ids listed in onClick, for
        // binding to succeed.
        return R.layout.activity_apply_operation;
    }

    @Override
    protected void init() {
        // The title reuses the same operation_detail string as the detail screen.
        commonTitleTv.setText(getString(R.string.operation_detail) + "");
    }


    @OnClick({R.id.common_back_iv, R.id.ra_save_tv, R.id.ao_follow_nurse_sign, R.id.ao_circuit_nurse_sign, R.id.ao_asset_delete_photo})
    public void onClick(View v) {
        switch (v.getId()) {
            // Back only finishes the activity; nothing entered in the form is kept.
            case R.id.common_back_iv:
                //返回操作
                finish();
                break;
            case R.id.ra_save_tv:    //进入详细
                // Save does not read any form row. It opens PatientMessageActivity with fixed
                // extras.
                Intent intent = new Intent(CreateApplyOperationActivity.this, PatientMessageActivity.class);
                // clinicNo is sent as an empty string, not left out, so getStringExtra on the
                // receiving side returns "" rather than null.
                intent.putExtra("clinicNo", "");
                // Source 1 matches the default ApplyOperationDetailActivity uses when no pasource
                // extra is given.
                intent.putExtra("pasource",1);
                startActivity(intent);
                break;
        }
    }
}
