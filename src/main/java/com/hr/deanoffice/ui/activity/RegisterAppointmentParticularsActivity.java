/*
 * Shows the details of one appointment registration, read from the serialized bean passed in the
 * intent under "gister". Each of the fourteen bound fields is an ImageView, a TextView or a row
 * layout. init copies every bean value into its matching row with setMessage, and the return arrow
 * closes the screen.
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
import com.hr.deanoffice.bean.RegisterAppointmentBean;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.ui.view.RegisterAppointmentParticularsItemLayout;

/**
 * 预约详情页
 */
public class RegisterAppointmentParticularsActivity extends BaseActivity {

    /**
     * These fields are filled by the generated binding class when ButterKnife.bind runs in
     * onCreate.
     */
    @BindView(R.id.img_return)
    ImageView mImgReturn;
    @BindView(R.id.title_text)
    TextView mTitleText;
    @BindView(R.id.act_particulars_tv_card_number)
    RegisterAppointmentParticularsItemLayout mActParticularsTvCardNumber;
    @BindView(R.id.act_particulars_tv_medical_record_number)
    RegisterAppointmentParticularsItemLayout mActParticularsTvMedicalRecordNumber;
    @BindView(R.id.act_particulars_tv_name)
    RegisterAppointmentParticularsItemLayout mActParticularsTvName;
    @BindView(R.id.act_particulars_tv_age)
    RegisterAppointmentParticularsItemLayout mActParticularsTvAge;
    @BindView(R.id.act_particulars_tv_contact_number)
    RegisterAppointmentParticularsItemLayout mActParticularsTvContactNumber;
    @BindView(R.id.act_particulars_tv_communication_address)
    RegisterAppointmentParticularsItemLayout mActParticularsTvCommunicationAddress;
    @BindView(R.id.act_particulars_tv_identity_card)
    RegisterAppointmentParticularsItemLayout mActParticularsTvIdentityCard;
    @BindView(R.id.act_particulars_tv_appointment_date)
    RegisterAppointmentParticularsItemLayout mActParticularsTvAppointmentDate;
    @BindView(R.id.act_particulars_tv_Register_rank)
    RegisterAppointmentParticularsItemLayout mActParticularsTvRegisterRank;
    @BindView(R.id.act_particulars_tv_Register_departments)
    RegisterAppointmentParticularsItemLayout mActParticularsTvRegisterDepartments;
    @BindView(R.id.act_particulars_tv_Register_expert)
    RegisterAppointmentParticularsItemLayout mActParticularsTvRegisterExpert;
    @BindView(R.id.act_particulars_tv_start_time)
    RegisterAppointmentParticularsItemLayout mActParticularsTvStartTime;
    @BindView(R.id.act_particulars_tv_end_time)
    RegisterAppointmentParticularsItemLayout mActParticularsTvEndTime;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register_appointment_particulars;
    }

    @Override
    protected void init() {

        // The extra must be a RegisterAppointmentBean stored under the key "gister", or the cast
        // throws. Every row below reads from this single object.
        RegisterAppointmentBean gister = (RegisterAppointmentBean) getIntent().getSerializableExtra("gister");

        //卡号
        String cardNumber = gister.getIdcardId();
        mActParticularsTvCardNumber.setMessage(cardNumber);
        //病案号
        String medicalrecord = gister.getMedicalrecordId();
        mActParticularsTvMedicalRecordNumber.setMessage(medicalrecord);
        //姓名
        String preRegisterName = gister.getPreregisterName();
        mActParticularsTvName.setMessage(preRegisterName);
        //年龄
        int preRegisterAge = gister.getPreregisterAge();
        // The age is an int, so it is joined with an empty string to get text; for example 35
        // becomes "35".
        mActParticularsTvAge.setMessage(preRegisterAge + "");
        //联系电话
        String preregisterPhone = gister.getPreregisterPhone();
        mActParticularsTvContactNumber.setMessage(preregisterPhone);
        //通信地址
        String preRegisterAddress = gister.getPreregisterAddress();
        mActParticularsTvCommunicationAddress.setMessage(preRegisterAddress);
        //身份证号
        String preRegisterCertificatesno = gister.getPreregisterCertificatesno();
        mActParticularsTvIdentityCard.setMessage(preRegisterCertificatesno);
        //预约日期
        String preregisterDate = gister.getPreregisterDate();
        mActParticularsTvAppointmentDate.setMessage(preregisterDate);
        //挂号级别
        String preRegisterGradeName = gister.getPreregisterGradeName();
        mActParticularsTvRegisterRank.setMessage(preRegisterGradeName);
        //挂号科室
        String preRegisterDeptName = gister.getPreregisterDeptName();
        mActParticularsTvRegisterDepartments.setMessage(preRegisterDeptName);
        //挂号专家
        String preRegisterExpertName = gister.getPreregisterExpertName();
        mActParticularsTvRegisterExpert.setMessage(preRegisterExpertName);
        //开始时间
        String preregisterStarttime = gister.getPreregisterStarttime();
        mActParticularsTvStartTime.setMessage(preregisterStarttime);
        //结束时间
        String preregisterEndtime = gister.getPreregisterEndtime();
        mActParticularsTvEndTime.setMessage(preregisterEndtime);
    }

    /**
     * The bind call runs after super.onCreate so that the layout's views can be found.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * The switch contains only the return arrow, and clicking it closes this screen.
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
