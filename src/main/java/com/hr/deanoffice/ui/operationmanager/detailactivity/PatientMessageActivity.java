/*
 * Shows one patient's details taken from the launching Intent. init sets the title and reads a
 * serialized PatientMessageBean and the "pasource" number; bindMessage then copies the bean's
 * values into labelled rows. Rows common to both sources are always filled, while "pasource" picks
 * which extra rows are shown and filled or hidden. The back control just finishes the activity.
 */
package com.hr.deanoffice.ui.operationmanager.detailactivity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.PatientMessageBean;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.ui.view.ConsultationItemLayout;
import com.hr.deanoffice.ui.view.ConsultationResultItemLayout;

/**
 * 病人信息界面
 */
public class PatientMessageActivity extends BaseActivity {

    /**
     * Filled by PatientMessageActivity_ViewBinding; these fields are non-null only between binding
     * and unbind.
     */
    @BindView(R.id.common_title_tv)
    TextView commonTitleTv;
    @BindView(R.id.pm_name)
    ConsultationItemLayout pmName;
    @BindView(R.id.pm_clinic_no)
    ConsultationItemLayout pmClinicNo;
    @BindView(R.id.pm_sex)
    ConsultationItemLayout pmSex;
    @BindView(R.id.pm_age)
    ConsultationItemLayout pmAge;
    @BindView(R.id.pm_bed_no)
    ConsultationItemLayout pmBedNo;
    @BindView(R.id.pm_patient_department)
    ConsultationItemLayout pmPatientDepartment;
    @BindView(R.id.pm_pay_type)
    ConsultationItemLayout pmPayType;
    @BindView(R.id.pm_balance)
    ConsultationItemLayout pmBalance;
    @BindView(R.id.pm_nurse_level)
    ConsultationItemLayout pmNurseLevel;
    @BindView(R.id.pm_patient_main_doctor)
    ConsultationItemLayout pmPatientMainDoctor;
    @BindView(R.id.pm_duty_nurse)
    ConsultationItemLayout pmDutyNurse;
    @BindView(R.id.pm_patient_director_doctor)
    ConsultationItemLayout pmPatientDirectorDoctor;
    @BindView(R.id.pm_patient_birthday)
    ConsultationItemLayout pmPatientBirthday;
    @BindView(R.id.pm_pm_is_patient_danger_disease)
    ConsultationItemLayout pmPmIsPatientDangerDisease;
    @BindView(R.id.pm_irritability_history)
    ConsultationItemLayout pmIrritabilityHistory;
    @BindView(R.id.pm_pre_diagnose)
    ConsultationResultItemLayout pmPreDiagnose;
    @BindView(R.id.operation_detail_ll)
    LinearLayout operationDetailLl;

    /**
     * A value of 1 or 2 selects a row set in bindMessage; it defaults to 1 when the Intent lacks
     * the extra.
     */
    private int pageSource;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_patient_message;
    }

    @Override
    protected void init() {
        commonTitleTv.setText(getString(R.string.patient_message));
        PatientMessageBean patientMessageBean =  (PatientMessageBean) getIntent().getSerializableExtra("patientMessageBean");
        pageSource = getIntent().getIntExtra("pasource",1);
        // pageSource is assigned before this call because bindMessage reads it to choose the extra
        // rows.
        bindMessage(patientMessageBean);
    }

    /**
     * A pageSource other than 1 or 2 runs neither branch, so rows such as nurse level, balance and
     * birthday keep whatever visibility and text the layout gives them.
     */
    private void bindMessage(PatientMessageBean patientMessageBean) {
        pmName.setMessage(patientMessageBean.getPatientName());
        pmClinicNo.setMessage(patientMessageBean.getMedicalrecordId());
        pmSex.setMessage(patientMessageBean.getReportSex());
        pmAge.setMessage(patientMessageBean.getReportAge());
        pmBedNo.setMessage(patientMessageBean.getBedName());
        pmPayType.setMessage(patientMessageBean.getPaykindName());
        pmPatientDepartment.setMessage(patientMessageBean.getDeptName());
        // Only a flag equal to exactly 1 shows 有; 0 or any other number shows 无.
        pmIrritabilityHistory.setMessage( patientMessageBean.getAnaphyFlag() ==1? "有" : "无");
        // the rows shown depend on the "pasource" extra
        if (1 == pageSource) {
            pmNurseLevel.setVisibility(View.GONE);
            pmPatientBirthday.setVisibility(View.VISIBLE);
            pmPatientBirthday.setMessage(patientMessageBean.getPatientBirthday());
            pmPatientMainDoctor.setVisibility(View.VISIBLE);
            pmPatientMainDoctor.setMessage(patientMessageBean.getHouseDocName());
            pmPatientDirectorDoctor.setVisibility(View.GONE);
            pmDutyNurse.setVisibility(View.GONE);
            pmPmIsPatientDangerDisease.setVisibility(View.VISIBLE);
            // Same rule as the allergy row: getPatientIshepatitis() must equal 1 to show 有.
            pmPmIsPatientDangerDisease.setMessage(patientMessageBean.getPatientIshepatitis() == 1?"有" : "无");
            pmBalance.setVisibility(View.GONE);
            pmPreDiagnose.setVisibility(View.GONE);
        } else if (2 == pageSource) {
            pmNurseLevel.setVisibility(View.VISIBLE);
            pmNurseLevel.setMessage(patientMessageBean.getTend());
            pmPatientBirthday.setVisibility(View.GONE);
            pmPatientMainDoctor.setVisibility(View.GONE);
            pmPatientDirectorDoctor.setVisibility(View.VISIBLE);
            pmPatientDirectorDoctor.setMessage(patientMessageBean.getChiefDocName());
            pmDutyNurse.setVisibility(View.VISIBLE);
            pmDutyNurse.setMessage(patientMessageBean.getDutyNurseName());
            pmPmIsPatientDangerDisease.setVisibility(View.GONE);
            pmBalance.setVisibility(View.VISIBLE);
            // String.valueOf turns getFreeCost()'s value into text, because setMessage is given a
            // String everywhere in this method.
            pmBalance.setMessage(String.valueOf(patientMessageBean.getFreeCost()));
            pmPreDiagnose.setVisibility(View.VISIBLE);
            pmPreDiagnose.setMessage(patientMessageBean.getDiagName());
        }
    }

    @OnClick(R.id.common_back_iv)
    public void onClick() {
        finish();
    }
}
