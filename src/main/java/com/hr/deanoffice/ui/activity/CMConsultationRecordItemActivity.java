/*
 * Shows one consultation record that the launching Intent passes in, either read-only or as an
 * editable form depending on a type extra. init reads the "type" string and the serialized
 * CMConsultationApplyBean under "gister". It then adjusts button visibility and field focus and
 * copies each bean value into a labelled row, mapping some codes to Chinese labels first.
 * onViewClicked handles three clicks: going back, picking the consultation time in editable mode,
 * and the save button, which only shows a toast.
 */
package com.hr.deanoffice.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.hr.deanoffice.ui.view.View.CMConsultationManageLayout;
import com.hr.deanoffice.utils.LoadingDialog;
import com.hr.deanoffice.utils.UserUtils;

import rx.functions.Action1;

/**
 * <pre>
 *      desc   :会诊管理的会诊详情的界面
 */

public class CMConsultationRecordItemActivity extends BaseActivity {


    @BindView(R.id.mImgReturn)
    ImageView mImgReturn;
    @BindView(R.id.mTitleText)
    TextView mTitleText;
    @BindView(R.id.mActParticulars_tv_cardNumber)
    RegisterAppointmentParticularsItemLayout mActParticularsTvCardNumber;
    @BindView(R.id.mActParticularsTv_MedicalRecordNumber)
    RegisterAppointmentParticularsItemLayout mActParticularsTvMedicalRecordNumber;
    @BindView(R.id.mActParticularsTv_name)
    RegisterAppointmentParticularsItemLayout mActParticularsTvName;
    @BindView(R.id.mActParticularsTv_age)
    RegisterAppointmentParticularsItemLayout mActParticularsTvAge;
    @BindView(R.id.mActParticularsTv_contactNumber)
    RegisterAppointmentParticularsItemLayout mActParticularsTvContactNumber;
    @BindView(R.id.mActParticularsTv_CommunicationAddress)
    RegisterAppointmentParticularsItemLayout mActParticularsTvCommunicationAddress;
    @BindView(R.id.mActParticularsTv_IdentityCard)
    RegisterAppointmentParticularsItemLayout mActParticularsTvIdentityCard;
    @BindView(R.id.mActParticularsTv_AppointmentDate)
    RegisterAppointmentParticularsItemLayout mActParticularsTvAppointmentDate;
    @BindView(R.id.mActParticularsTvRegisterRank)
    RegisterAppointmentParticularsItemLayout mActParticularsTvRegisterRank;
    @BindView(R.id.mActParticularsTvRegisterDepartments)
    RegisterAppointmentParticularsItemLayout mActParticularsTvRegisterDepartments;
    @BindView(R.id.mActParticularsTvRegisterExpert)
    RegisterAppointmentParticularsItemLayout mActParticularsTvRegisterExpert;
    @BindView(R.id.mActParticularsTvStartTime)
    RegisterAppointmentParticularsItemLayout mActParticularsTvStartTime;
    @BindView(R.id.mActParticularsTvEndTime)
    RegisterAppointmentParticularsItemLayout mActParticularsTvEndTime;
    @BindView(R.id.mDepart)
    RegisterAppointmentParticularsItemLayout mDepart;
    @BindView(R.id.mExpert)
    RegisterAppointmentParticularsItemLayout mExpert;
    @BindView(R.id.mConsultationDay)
    TextView mConsultationDay;
    @BindView(R.id.mDigest)
    CMConsultationManageLayout mDigest;
    @BindView(R.id.mConsultationResult)
    CMConsultationManageLayout mConsultationResult;
    @BindView(R.id.mInspectResult)
    CMConsultationManageLayout mInspectResult;
    @BindView(R.id.mConsultationRecord)
    CMConsultationManageLayout mConsultationRecord;
    @BindView(R.id.mOpinion)
    CMConsultationManageLayout mOpinion;
    @BindView(R.id.btn)
    Button btn;
    @BindView(R.id.scroll)
    SmartScrollView scroll;
    @BindView(R.id.mSaveTemplate)
    LinearLayout mSaveTemplate;
    /**
     * Used only for its showDateTimePicker call; this class never shows a loading indicator with
     * it.
     */
    private LoadingDialog mDateTimePicker;
    private String mCurrentTime;
    /**
     * Mode from the Intent: "1" is view only and "2" is fill in. Any other value keeps the layout
     * defaults and keeps the date row from opening a picker.
     */
    private String mType;//1  查看   2 填写



    @Override
    protected void init() {
        mCurrentTime = UserUtils.getCurrentTime();
        mDateTimePicker = new LoadingDialog(context);
        mType = getIntent().getStringExtra("type");//1  查看   2 填写
        // View mode hides the save button and the template row. It also makes the five multi-line
        // sections non-focusable, so their text cannot be edited.
        if (mType.equals("1")) {
            btn.setVisibility(View.GONE);
            mSaveTemplate.setVisibility(View.GONE);
            mDigest.setCMFocusable(false);
            mConsultationResult.setCMFocusable(false);
            mInspectResult.setCMFocusable(false);
            mConsultationRecord.setCMFocusable(false);
            mOpinion.setCMFocusable(false);

        } else if (mType.equals("2")) {
            // Fill mode shows the button but leaves mSaveTemplate and field focus as the layout
            // sets them.
            btn.setVisibility(View.VISIBLE);
        }
        // The bean's getters do not line up with the row field names. For example, the card-number
        // row shows the patient name and the medical-record row shows the sex, so go by the getter
        // when changing a row.
        CMConsultationApplyBean issuedetail = (CMConsultationApplyBean) getIntent().getSerializableExtra("gister");
        String patientNo = issuedetail.getPatientName();
        mActParticularsTvCardNumber.setMessage(patientNo);
        String cardNo = issuedetail.getSex();
        mActParticularsTvMedicalRecordNumber.setMessage(cardNo);
        String pname = issuedetail.getAge();
        mActParticularsTvName.setMessage(pname);
        // The consultation kind code maps to a label: "1" is department consultation, "2" is
        // outside-hospital consultation and "0" is doctor consultation. Any other value, such as
        // "3", is shown unchanged.
        String sex = issuedetail.getCnslKind();
        if ("1".equals(sex))
            sex = "科室会诊";
        else if ("2".equals(sex))
            sex = "院外会诊";
        else if ("0".equals(sex))
            sex = "医生会诊";
        mActParticularsTvAge.setMessage(sex);
        // Urgency flag "0" maps to the ordinary-consultation label and "1" to the urgent label;
        // other values pass through as they are.
        String alergy = issuedetail.getUrgentFlag();
        if ("0".equals(alergy))
            alergy = "普通会诊";
        else if ("1".equals(alergy))
            alergy = "紧急会诊";
        mActParticularsTvContactNumber.setMessage(alergy);
        // Order-creation flag "1" shows 是 (yes) and "0" shows 否 (no); any other value is displayed
        // raw.
        String last = issuedetail.getCreateOrderFlag();
        if ("0".equals(last))
            last = "否";
        else if ("1".equals(last))
            last = "是";
        mActParticularsTvCommunicationAddress.setMessage(last);
        String time = issuedetail.getDeptName();
        mActParticularsTvIdentityCard.setMessage(time);
        String reg_time = issuedetail.getDocName();
        mActParticularsTvAppointmentDate.setMessage(reg_time);
        String id = issuedetail.getApplyDate();
        mActParticularsTvRegisterRank.setMessage(id);
        String deptcode = issuedetail.getMoStdt();
        mActParticularsTvRegisterDepartments.setMessage(deptcode);
        String deptname = issuedetail.getMoEddt();
        mActParticularsTvRegisterExpert.setMessage(deptname);
        String regstStatus = issuedetail.getCnslDate();
        mActParticularsTvStartTime.setMessage(regstStatus);
        String gender = issuedetail.getLocation();
        mActParticularsTvEndTime.setMessage(gender);
        String depturnto = issuedetail.getCnslDeptName();
        mDepart.setMessage(depturnto);
        String docname = issuedetail.getCnslDocName();
        mExpert.setMessage(docname);
        // The consultation time goes into a plain TextView, not a row layout, because
        // onViewClicked may later overwrite it with the picker result.
        String timed = issuedetail.getCnslExdt();
        mConsultationDay.setText(timed);
        // The five multi-line sections receive the note, result, second note, record and third
        // note. These are the same layouts that view mode makes non-focusable.
        String dept = issuedetail.getCnslNote();
        mDigest.setMessage(dept);
        String doctor = issuedetail.getCnslRslt();
        mConsultationResult.setMessage(doctor);
        String release = issuedetail.getCnslNote2();
        mInspectResult.setMessage(release);
        String add = issuedetail.getCnslRecord();
        mConsultationRecord.setMessage(add);
        String age = issuedetail.getCnslNote3();
        mOpinion.setMessage(age);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.cmconsultationrecord_item_activity;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    /**
     * A single handler serves the three clickable views and dispatches on view id.
     */
    @OnClick({R.id.mImgReturn, R.id.mConsultationDay, R.id.btn})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.mImgReturn:
                finish();
                break;//返回键
            case R.id.mConsultationDay://日期
                // The picker opens only in fill mode; in view mode, or with any other type, a tap
                // on the date does nothing.
                if (mType.equals("2")) {
                    mDateTimePicker.showDateTimePicker(null, context, new
                            Action1<String>() {
                                                    @Override
                                                    public void call(String time) {
                                                        // The picked string is shown with ":00" appended.
                                                        // The bean is not updated, so the new time exists
                                                        // only in this TextView.
                                                        mConsultationDay.setText(time+":00");
                                                    }
                                                }
                    );
                }

                break;
            case R.id.btn:
                // Saving only shows a toast; nothing here reads the fields or sends their content
                // anywhere.
                ToastUtils.show(R.string.save_already);
                break;

        }
    }
}
