/*
 * Shows the details of one consultation application passed in by the calling screen, one labeled
 * row per value. init reads a CMConsultationApplyBean from the "gister" intent extra and writes
 * each value into a row with setMessage. It first turns the coded kind, urgency and order flags
 * into display text. The back icon closes the screen; nothing is edited or sent back.
 */
package com.hr.deanoffice.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.CMConsultationApplyBean;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.ui.view.RegisterAppointmentParticularsItemLayout;

public class CMConsultationApplyItemActivity extends BaseActivity {


    @BindView(R.id.img_return)
    ImageView mImgReturn;
    @BindView(R.id.title_text)
    TextView mTitleText;
    /**
     * The field names do not say what each row shows. That is set by position in init, from
     * extend_1 for the patient name down to extend_13 for the location.
     */
    @BindView(R.id.act_register_appointment_particulars_extend_1)
    RegisterAppointmentParticularsItemLayout mActParticularsTvCardNumber;
    @BindView(R.id.act_register_appointment_particulars_extend_2)
    RegisterAppointmentParticularsItemLayout mActParticularsTvMedicalRecordNumber;
    @BindView(R.id.act_register_appointment_particulars_extend_3)
    RegisterAppointmentParticularsItemLayout mActParticularsTvName;
    @BindView(R.id.act_register_appointment_particulars_extend_4)
    RegisterAppointmentParticularsItemLayout mActParticularsTvAge;
    @BindView(R.id.act_register_appointment_particulars_extend_5)
    RegisterAppointmentParticularsItemLayout mActParticularsTvContactNumber;
    @BindView(R.id.act_register_appointment_particulars_extend_6)
    RegisterAppointmentParticularsItemLayout mActParticularsTvCommunicationAddress;
    @BindView(R.id.act_register_appointment_particulars_extend_7)
    RegisterAppointmentParticularsItemLayout mActParticularsTvIdentityCard;
    @BindView(R.id.act_register_appointment_particulars_extend_8)
    RegisterAppointmentParticularsItemLayout mActParticularsTvAppointmentDate;
    @BindView(R.id.act_register_appointment_particulars_extend_9)
    RegisterAppointmentParticularsItemLayout mActParticularsTvRegisterRank;
    @BindView(R.id.act_register_appointment_particulars_extend_10)
    RegisterAppointmentParticularsItemLayout mActParticularsTvRegisterDepartments;
    @BindView(R.id.act_register_appointment_particulars_extend_11)
    RegisterAppointmentParticularsItemLayout mActParticularsTvRegisterExpert;
    @BindView(R.id.act_register_appointment_particulars_extend_12)
    RegisterAppointmentParticularsItemLayout mActParticularsTvStartTime;
    @BindView(R.id.act_register_appointment_particulars_extend_13)
    RegisterAppointmentParticularsItemLayout mActParticularsTvEndTime;
    @BindView(R.id.depart)
    RegisterAppointmentParticularsItemLayout mDepart;
    @BindView(R.id.expert)
    RegisterAppointmentParticularsItemLayout mExpert;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_c_m_consultation_apply_item;
    }

    @Override
    protected void init() {

        // The caller must put a CMConsultationApplyBean under "gister". A missing extra comes back
        // null, and the first getter call throws.
        CMConsultationApplyBean gister = (CMConsultationApplyBean) getIntent().getSerializableExtra("gister");
        String patientName = gister.getPatientName();
        // Rows are filled by position: extend_1 gets the patient name, extend_2 the sex and
        // extend_3 the age, whatever their field names say.
        mActParticularsTvCardNumber.setMessage(patientName);
        String sex = gister.getSex();
        mActParticularsTvMedicalRecordNumber.setMessage(sex);
        String age = gister.getAge();
        mActParticularsTvName.setMessage(age);
        String cnslKind = gister.getCnslKind();
        // Codes 1, 2 and 0 become the matching kind labels. Any other value, including null, is
        // shown as received.
        if("1".equals(cnslKind)){
            cnslKind = "科室会诊";
        }else if("2".equals(cnslKind)){
            cnslKind = "院外会诊";
        }else if("0".equals(cnslKind)){
            cnslKind = "医生会诊";
        }
        mActParticularsTvAge.setMessage(cnslKind);
        String urgentFlag = gister.getUrgentFlag();
        // Only 0 and 1 are mapped; other urgency values pass through unchanged.
        if("0".equals(urgentFlag)){
            urgentFlag = "普通会诊";
        }else if("1".equals(urgentFlag)){
            urgentFlag = "紧急会诊";
        }
        mActParticularsTvContactNumber.setMessage(urgentFlag);
        String createOrderFlag = gister.getCreateOrderFlag();
        // 0 and 1 become a no and a yes label; other values pass through unchanged.
        if("0".equals(createOrderFlag)){
            createOrderFlag = "否";
        }else if("1".equals(createOrderFlag)){
            createOrderFlag = "是";
        }
        mActParticularsTvCommunicationAddress.setMessage(createOrderFlag);
        String deptName = gister.getDeptName();
        mActParticularsTvIdentityCard.setMessage(deptName);
        String docName = gister.getDocName();
        mActParticularsTvAppointmentDate.setMessage(docName);
        // Date and time strings are shown exactly as the bean holds them, with no parsing or
        // formatting.
        String applyDate = gister.getApplyDate();
        mActParticularsTvRegisterRank.setMessage(applyDate);
        String moStdt = gister.getMoStdt();
        mActParticularsTvRegisterDepartments.setMessage(moStdt);
        String moEddt = gister.getMoEddt();
        mActParticularsTvRegisterExpert.setMessage(moEddt);
        String cnslDate = gister.getCnslDate();
        mActParticularsTvStartTime.setMessage(cnslDate);
        String location = gister.getLocation();
        mActParticularsTvEndTime.setMessage(location);
        String cnslDeptName = gister.getCnslDeptName();
        // The consulting department and doctor fill the two rows outside the numbered series.
        mDepart.setMessage(cnslDeptName);
        String cnslDocName = gister.getCnslDocName();
        mExpert.setMessage(cnslDocName);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    /**
     * Only the back icon is bound, so the switch has a single case.
     */
    @OnClick(R.id.img_return)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_return:
                finish();
                break;
        }
    }
}
