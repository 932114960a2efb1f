/*
 * Shows one consultation application read-only: `init` reads a `CMConsultationApplyBean` from the
 * launching intent and copies its fields into labelled rows, turning three coded fields into
 * display text. The `_ViewBinding` class fills the row fields and routes clicks to
 * `onViewClicked`. The return arrow closes the screen, and the confirm button only shows a toast.
 */
package com.hr.deanoffice.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.CMConsultationApplyBean;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.ui.view.RegisterAppointmentParticularsItemLayout;
import com.hr.deanoffice.ui.view.SmartScrollView;
import com.hr.deanoffice.utils.UserUtils;

public class CMConsultationConfirmItemActivity extends BaseActivity {
    @BindView(R.id.img_return)
    ImageView mImgReturn;
    @BindView(R.id.title_text)
    TextView mTitleText;
    @BindView(R.id.act_particulars_tv_card_number)
    RegisterAppointmentParticularsItemLayout mActParticularsTvCardNumber;//患者姓名
    @BindView(R.id.act_particulars_tv_medical_record_number)
    RegisterAppointmentParticularsItemLayout mActParticularsTvMedicalRecordNumber;//患者性别
    @BindView(R.id.act_particulars_tv_name)
    RegisterAppointmentParticularsItemLayout mActParticularsTvName;//患者年龄
    @BindView(R.id.act_particulars_tv_age)
    RegisterAppointmentParticularsItemLayout mActParticularsTvAge;//会诊类型
    @BindView(R.id.act_particulars_tv_contact_number)
    RegisterAppointmentParticularsItemLayout mActParticularsTvContactNumber;//是否加急
    @BindView(R.id.act_particulars_tv_communication_address)
    RegisterAppointmentParticularsItemLayout mActParticularsTvCommunicationAddress;//是否开立医嘱
    @BindView(R.id.act_particulars_tv_identity_card)
    RegisterAppointmentParticularsItemLayout mActParticularsTvIdentityCard;//科室
    @BindView(R.id.act_particulars_tv_appointment_date)
    RegisterAppointmentParticularsItemLayout mActParticularsTvAppointmentDate;//医生
    @BindView(R.id.act_particulars_tv_register_rank)
    RegisterAppointmentParticularsItemLayout mActParticularsTvRegisterRank;//申请时间
    /**
     * Filled in `init` from the bean's `getMoStdt()` value.
     */
    @BindView(R.id.act_particulars_tv_register_departments)
    RegisterAppointmentParticularsItemLayout mActParticularsTvRegisterDepartments;
    /**
     * Filled in `init` from the bean's `getMoEddt()` value.
     */
    @BindView(R.id.act_particulars_tv_register_expert)
    RegisterAppointmentParticularsItemLayout mActParticularsTvRegisterExpert;
    @BindView(R.id.act_particulars_tv_start_time)
    RegisterAppointmentParticularsItemLayout mActParticularsTvStartTime;//会诊时间
    @BindView(R.id.act_particulars_tv_end_time)
    RegisterAppointmentParticularsItemLayout mActParticularsTvEndTime;//会诊地点
    @BindView(R.id.depart)
    RegisterAppointmentParticularsItemLayout mDepart;//被邀请科室
    @BindView(R.id.expert)
    RegisterAppointmentParticularsItemLayout mExpert;//被邀请专家
    @BindView(R.id.scroll)
    SmartScrollView scroll;
    private String mUserId;
    /**
     * Set at the end of `init` from the bean's `getId()`, so it holds the id of the record on
     * screen.
     */
    private String mApplyId;

    @Override
    protected int getLayoutId() {
        return R.layout.ui_department_consultation_manage_item;
    }

    @Override
    protected void init() {
        mUserId = UserUtils.getUserId();
        Intent intent = getIntent();
        // The caller must put a `CMConsultationApplyBean` under the key "gister". If the extra is
        // absent, `data` is null and the first getter call below throws a `NullPointerException`.
        CMConsultationApplyBean data = (CMConsultationApplyBean) intent.getSerializableExtra("gister");
        String cardNumber = data.getPatientName();
        mActParticularsTvCardNumber.setMessage(cardNumber);
        String medicalRecordNumber = data.getSex();
        mActParticularsTvMedicalRecordNumber.setMessage(medicalRecordNumber);
        String name = data.getAge();
        mActParticularsTvName.setMessage(name);
        String age = data.getCnslKind();
        // The constant is on the left of `equals`, so a null kind is safe. Codes "1", "2" and "0"
        // become Chinese labels; any other value, null included, is passed to `setMessage`
        // unchanged.
        if ("1".equals(age)) {
            age = "科室会诊";
        } else if ("2".equals(age)) {
            age = "院外会诊";
        } else if ("0".equals(age)) {
            age = "医生会诊";
        }
        mActParticularsTvAge.setMessage(age);
        String contactNumber = data.getUrgentFlag();
        // Same pattern for the urgent flag: "0" and "1" map to a normal or urgent label, and other
        // values show as received.
        if ("0".equals(contactNumber)) {
            contactNumber = "普通会诊";
        } else if ("1".equals(contactNumber)) {
            contactNumber = "紧急会诊";
        }
        mActParticularsTvContactNumber.setMessage(contactNumber);
        String communicationAddress = data.getCreateOrderFlag();
        // Order flag "0" shows as no and "1" as yes. Other values pass through unchanged.
        if ("0".equals(communicationAddress)) {
            communicationAddress = "否";
        } else if ("1".equals(communicationAddress)) {
            communicationAddress = "是";
        }
        mActParticularsTvCommunicationAddress.setMessage(communicationAddress);
        String identityCard = data.getDeptName();
        mActParticularsTvIdentityCard.setMessage(identityCard);
        String appointmentDate = data.getDocName();
        mActParticularsTvAppointmentDate.setMessage(appointmentDate);
        String registerRank = data.getApplyDate();
        mActParticularsTvRegisterRank.setMessage(registerRank);
        String registerDepartments = data.getMoStdt();
        mActParticularsTvRegisterDepartments.setMessage(registerDepartments);
        String registerExpert = data.getMoEddt();
        mActParticularsTvRegisterExpert.setMessage(registerExpert);
        String startTime = data.getCnslDate();
        mActParticularsTvStartTime.setMessage(startTime);
        String endTime = data.getLocation();
        mActParticularsTvEndTime.setMessage(endTime);
        String depart = data.getCnslDeptName();
        mDepart.setMessage(depart);
        String expert = data.getCnslDocName();
        mExpert.setMessage(expert);
        mApplyId = data.getId();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Bound to two ids. The return arrow calls `finish()`. The confirm button only shows the
     * `str_no_interface` string as a toast and sends nothing.
     */
    @OnClick({R.id.img_return, R.id.confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_return:
                finish();
                break;
            case R.id.confirm:
                ToastUtils.show(R.string.str_no_interface);
                break;
        }
    }
}
