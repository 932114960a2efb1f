/*
 * Shows one consultation record, read from the intent, as read-only rows. init() fills the patient
 * and application rows and turns the kind, urgency and new-order codes into Chinese labels. It
 * then picks between the record section and the empty-record input section. The bean must arrive
 * as a Serializable extra under "HistoryConsultation", and canInput is an optional string extra. A
 * tap on the back container finishes the screen, and a tap on submit only shows a toast.
 */
package com.hr.deanoffice.ui.workstation.detailactivity;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.WSCheckHistoryConsultationBean;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.ui.view.ConsultationItemLayout;
import com.hr.deanoffice.ui.view.ConsultationResultItemLayout;
import com.hr.deanoffice.ui.view.ConsultationUnRecordItemLayout;

/**
 * The fields follow the three layout groups marked below: case info, application details, and the
 * consultation record with its read-only and input halves.
 */
public class ConsultationDetailActivity extends BaseActivity {
    @BindView(R.id.common_title_tv)
    TextView commonTitleTv;

    //病例信息
    @BindView(R.id.ws_cs_patient_name)
    ConsultationItemLayout wsCsPatientName;
    @BindView(R.id.ws_cs_patient_sex)
    ConsultationItemLayout wsCsPatientSex;
    @BindView(R.id.ws_cs_patient_age)
    ConsultationItemLayout wsCsPatientAge;

    //申请单详情
    @BindView(R.id.ws_cs_type)
    ConsultationItemLayout wsCsType;
    @BindView(R.id.ws_cs_level)
    ConsultationItemLayout wsCsLevel;
    @BindView(R.id.ws_cs_would_create_new_medical_order)
    ConsultationItemLayout wsCsWouldCreateNewMedicalOrder;
    @BindView(R.id.ws_cs_apply_department)
    ConsultationItemLayout wsCsApplyDepartment;
    @BindView(R.id.ws_cs_apply_doctor)
    ConsultationItemLayout wsCsApplyDoctor;
    @BindView(R.id.ws_cs_apply_time)
    ConsultationItemLayout wsCsApplyTime;
    @BindView(R.id.ws_cs_empower_date)
    ConsultationItemLayout wsCsEmpowerDate;
    @BindView(R.id.ws_cs_end_date)
    ConsultationItemLayout wsCsEndDate;
    @BindView(R.id.ws_cs_plan_date)
    ConsultationItemLayout wsCsPlanDate;
    @BindView(R.id.ws_cs_real_date)
    ConsultationItemLayout wsCsRealDate;
    @BindView(R.id.ws_cs_place)
    ConsultationItemLayout wsCsPlace;
    @BindView(R.id.ws_cs_follow_department)
    ConsultationItemLayout wsCsFollowDepartment;
    @BindView(R.id.ws_cs_follow_expert)
    ConsultationItemLayout wsCsFollowExpert;

    //会诊记录
    @BindView(R.id.ws_cs_summary)
    ConsultationResultItemLayout wsCsSummary;
    @BindView(R.id.ws_cs_result)
    ConsultationResultItemLayout wsCsResult;
    @BindView(R.id.ws_cs_examine_result)
    ConsultationResultItemLayout wsCsExamineResult;
    @BindView(R.id.ws_cs_record)
    ConsultationResultItemLayout wsCsRecord;
    @BindView(R.id.ws_cs_first_diagnose_opinion)
    ConsultationResultItemLayout wsCsFirstDiagnoseOpinion;
    /**
     * wsCsHaveRecord and wsCsUnRecord are the two containers whose visibility init() toggles
     * against each other.
     */
    @BindView(R.id.ws_cs_have_record)
    LinearLayout wsCsHaveRecord;
    @BindView(R.id.ws_cs_summary_et)
    ConsultationUnRecordItemLayout wsCsSummaryEt;
    @BindView(R.id.ws_cs_result_et)
    ConsultationUnRecordItemLayout wsCsResultEt;
    @BindView(R.id.ws_cs_examine_result_et)
    ConsultationUnRecordItemLayout wsCsExamineResultEt;
    @BindView(R.id.ws_cs_record_et)
    ConsultationUnRecordItemLayout wsCsRecordEt;
    @BindView(R.id.ws_cs_first_diagnose_opinion_et)
    ConsultationUnRecordItemLayout wsCsFirstDiagnoseOpinionEt;
    @BindView(R.id.ws_cs_save_template)
    Switch wsCsSaveTemplate;
    @BindView(R.id.ws_cs_unRecord)
    LinearLayout wsCsUnRecord;

    @Override
    protected int getLayoutId() {
        return R.layout.drawable_activity_consultation_detail;
    }

    @Override
    protected void init() {
        commonTitleTv.setText(getString(R.string.consultation_record));
        // The caller must supply the bean under this key. Without it the cast yields null and the
        // next line throws NullPointerException.
        // HistoryConsultationActivity.openConsultationDetail puts the bean here.
        WSCheckHistoryConsultationBean consultation = (WSCheckHistoryConsultationBean) getIntent().getSerializableExtra("HistoryConsultation");
        wsCsPatientName.setMessage(consultation.getPatientName());
        wsCsPatientSex.setMessage(consultation.getSex());
        wsCsPatientAge.setMessage(consultation.getAge());
        //CNSL_KIND:咨询分类(String)(1-科室会诊，2-院外会诊，0-医生会诊)
        String cnslKind = consultation.getCnslKind();
        // Only "0", "1" and "2" are translated. Any other code passes through unchanged, so "3" is
        // shown as "3", and a null kind is handed to setMessage as null.
        if ("1".equals(cnslKind)) {
            cnslKind = "科室会诊";
        } else if ("2".equals(cnslKind)) {
            cnslKind = "院外会诊";
        } else if ("0".equals(cnslKind)) {
            cnslKind = "医生会诊";
        }
        wsCsType.setMessage(cnslKind);
        //URGENT_FLAG:急诊标志(String)(1代表急诊，0代表否)
        String urgentFlag = consultation.getUrgentFlag();
        // Same pattern: only "0" and "1" get labels, and any other value is shown raw.
        if ("0".equals(urgentFlag)) {
            urgentFlag = "普通会诊";
        } else if ("1".equals(urgentFlag)) {
            urgentFlag = "紧急会诊";
        }
        wsCsLevel.setMessage(urgentFlag);
        //CREATE_ORDER_FLAG:是否创建新的医嘱(String)(0代表否，1代表是)
        String createOrderFlag = consultation.getCreateOrderFlag();
        if ("0".equals(createOrderFlag)) {
            createOrderFlag = "否";
        } else if ("1".equals(createOrderFlag)) {
            createOrderFlag = "是";
        }
        wsCsWouldCreateNewMedicalOrder.setMessage(createOrderFlag);
        // The remaining application rows show the bean's strings without formatting, so dates
        // appear in whatever form the bean holds them.
        wsCsApplyDepartment.setMessage(consultation.getDeptName());
        wsCsApplyDoctor.setMessage(consultation.getDocName());
        wsCsApplyTime.setMessage(consultation.getApplyDate());
        wsCsEmpowerDate.setMessage(consultation.getMoStdt());
        wsCsEndDate.setMessage(consultation.getMoEddt());
        wsCsPlanDate.setMessage(consultation.getCnslDate());
        wsCsRealDate.setMessage(consultation.getCnslExdt());
        wsCsPlace.setMessage(consultation.getLocation());
        wsCsFollowDepartment.setMessage(consultation.getCnslDeptName());
        wsCsFollowExpert.setMessage(consultation.getCnslDocName());
        // Only these four values, together with the summary note and canInput, decide which of the
        // two sections below is shown.
        String Summarization = consultation.getCnslRslt();
        String Result = consultation.getCnslNote2();
        String ExaminationResult = consultation.getCnslRecord();
        String Record = consultation.getCnslNote3();
        // HistoryConsultationActivity starts this screen without a canInput extra, so from there
        // canInput is null and only the record fields decide the section. Example: with every
        // field empty the empty-record section shows; a non-empty getCnslNote() alone switches to
        // the record section.
        String canInput = getIntent().getStringExtra("canInput");
        // The empty-record section appears only when all four values and the summary note are null
        // or empty and canInput is not "1". Any non-empty value, or canInput "1", shows the record
        // section instead. Exactly one of the two sections is visible.
        if (TextUtils.isEmpty(consultation.getCnslNote()) && TextUtils.isEmpty(Summarization) && TextUtils.isEmpty(Result) && TextUtils.isEmpty(ExaminationResult) && TextUtils.isEmpty(Record) && !"1".equals(canInput)) {
            wsCsHaveRecord.setVisibility(View.GONE);
            wsCsUnRecord.setVisibility(View.VISIBLE);
        } else {
            wsCsHaveRecord.setVisibility(View.VISIBLE);
            wsCsUnRecord.setVisibility(View.GONE);
            // A row is set only for a non-empty value, so an empty field leaves that row as the
            // layout defined it. For example, when canInput is "1" and every field is empty, no
            // row receives a message.
            if (!TextUtils.isEmpty(consultation.getCnslNote())) {
                wsCsSummary.setMessage(consultation.getCnslNote());
            }
            if (!TextUtils.isEmpty(consultation.getCnslRslt())) {
                wsCsResult.setMessage(consultation.getCnslRslt());
            }
            if (!TextUtils.isEmpty(consultation.getCnslNote2())) {
                wsCsExamineResult.setMessage(consultation.getCnslNote2());
            }
            if (!TextUtils.isEmpty(consultation.getCnslRecord())) {
                wsCsRecord.setMessage(consultation.getCnslRecord());
            }
            if (!TextUtils.isEmpty(consultation.getCnslNote3())) {
                wsCsFirstDiagnoseOpinion.setMessage(consultation.getCnslNote3());
            }
        }
    }

    /**
     * Both ids reach this method through the binding class. The submit case only shows the
     * wait_dev string as a toast and sends nothing.
     */
    @OnClick({R.id.common_left_container, R.id.ws_cs_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.common_left_container:
                finish();
                break;
            case R.id.ws_cs_submit:
                ToastUtils.show(getString(R.string.wait_dev));
                break;
        }
    }
}
