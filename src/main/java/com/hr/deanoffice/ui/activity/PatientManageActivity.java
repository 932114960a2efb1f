/*
 * Acts as the patient-management menu. Each button opens one screen (registration appointments,
 * outpatients, ward inpatients, surgical or consultation patients), and back closes the screen.
 * All of this goes through a single onClick that switches on the clicked view's id.
 */
package com.hr.deanoffice.ui.activity;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.hr.deanoffice.R;
import com.hr.deanoffice.parent.base.BaseActivity;

/**
 * 患者管理模块
 */
public class PatientManageActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_patient_manage;
    }

    @Override
    protected void init() {

    }


    /**
     * Only these six ids are bound to onClick, so the default branch does nothing for any other
     * view.
     */
    @OnClick({R.id.back, R.id.register_appointment, R.id.outpatient, R.id.inpatients, R.id.surgical, R.id.consultation})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back://返回
                finish();
                break;
            case R.id.register_appointment://挂号预约
                // context is inherited from BaseActivity and used as the starting point of each
                // Intent.
                startActivity(new Intent(context, PatientManageRegisterAppointmentActivity.class));
                break;
            case R.id.outpatient://门诊患者
                startActivity(new Intent(context, PMOutpatientPatientActivity.class));
                break;
            case R.id.inpatients://病区患者
                startActivity(new Intent(context, InpatientsWorkstationActivity.class));
                break;
            case R.id.surgical://手术患者
                startActivity(new Intent(context, SurgicalPatientsActivity.class));
                break;
            case R.id.consultation://会诊患者
                startActivity(new Intent(context, PMConsultationPatientActivity.class));
                break;
            default:
                break;
        }
    }
}
