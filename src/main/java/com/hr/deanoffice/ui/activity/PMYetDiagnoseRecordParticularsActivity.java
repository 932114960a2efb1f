/*
 * Shows one consultation record read-only: the WSCheckHistoryConsultationBean passed as the
 * "gisterr" extra by the history list is copied field by field into labelled rows. Three coded
 * fields (consultation kind, urgency and create-order flag) are turned into display text, and any
 * code not listed is shown unchanged. The five long-text sections are filled only when their text
 * is non-empty; otherwise the layout's own content stays. The back button finishes the screen.
 */
package com.hr.deanoffice.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.WSCheckHistoryConsultationBean;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.ui.view.ConsultationItemLayout;
import com.hr.deanoffice.ui.view.ConsultationResultItemLayout;

/**
 * 已诊会诊记录详情
 */
public class PMYetDiagnoseRecordParticularsActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView mTv_title;
    @BindView(R.id.wsCsPatientName)
    ConsultationItemLayout wsCsPatientName;
    @BindView(R.id.wsCsPatientSex)
    ConsultationItemLayout wsCsPatientSex;
    @BindView(R.id.wsCsPatientAge)
    ConsultationItemLayout wsCsPatientAge;
    @BindView(R.id.wsCsType)
    ConsultationItemLayout wsCsType;
    @BindView(R.id.wsCsLevel)
    ConsultationItemLayout wsCsLevel;
    @BindView(R.id.wsCsWouldCreateNewMedicalOrder)
    ConsultationItemLayout wsCsWouldCreateNewMedicalOrder;
    @BindView(R.id.wsCsApplyDepartment)
    ConsultationItemLayout wsCsApplyDepartment;
    @BindView(R.id.wsCsApplyDoctor)
    ConsultationItemLayout wsCsApplyDoctor;
    @BindView(R.id.wsCsApplyTime)
    ConsultationItemLayout wsCsApplyTime;
    @BindView(R.id.wsCsEmpowerDate)
    ConsultationItemLayout wsCsEmpowerDate;
    @BindView(R.id.wsCsEndDate)
    ConsultationItemLayout wsCsEndDate;
    @BindView(R.id.wsCsPlanDate)
    ConsultationItemLayout wsCsPlanDate;
    @BindView(R.id.wsCsRealDate)
    ConsultationItemLayout wsCsRealDate;
    @BindView(R.id.wsCsPlace)
    ConsultationItemLayout wsCsPlace;
    @BindView(R.id.wsCsFollowDepartment)
    ConsultationItemLayout wsCsFollowDepartment;
    @BindView(R.id.wsCsFollowExpert)
    ConsultationItemLayout wsCsFollowExpert;
    @BindView(R.id.wsCsSummary)
    ConsultationResultItemLayout wsCsSummary;
    @BindView(R.id.wsCsResult)
    ConsultationResultItemLayout wsCsResult;
    @BindView(R.id.wsCsExamineResult)
    ConsultationResultItemLayout wsCsExamineResult;
    @BindView(R.id.wsCsRecord)
    ConsultationResultItemLayout wsCsRecord;

    @BindView(R.id.wsCsFirstDiagnoseOpinion)
    ConsultationResultItemLayout wsCsFirstDiagnoseOpinion;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_already_diagnosis_consultation_particulars2;
    }

    @Override
    protected void init() {
        mTv_title.setText("已诊患者会诊详情");
        // The extra is required; if it is missing, the first getter call throws a
        // NullPointerException.
        WSCheckHistoryConsultationBean consultationIterm = (WSCheckHistoryConsultationBean) getIntent().getSerializableExtra("gisterr");
        wsCsPatientName.setMessage(consultationIterm.getPatientName());
        wsCsPatientSex.setMessage(consultationIterm.getSex());
        wsCsPatientAge.setMessage(consultationIterm.getAge());
        String type = consultationIterm.getCnslKind();
        // Codes outside the three handled here, including null, reach setMessage unchanged; for
        // example, "3" is shown as "3".
        if ("1".equals(type)) {
            type = "科室会诊";
        } else if ("2".equals(type)) {
            type = "院外会诊";
        } else if ("0".equals(type)) {
            type = "医生会诊";
        }
        wsCsType.setMessage(type);//"0":"医生会诊""1":"科室会诊""2":"院外会诊"
        String urgentFlag = consultationIterm.getUrgentFlag();
        // Any urgency code other than "0" or "1" is displayed raw.
        if ("0".equals(urgentFlag)) {//0：普通
            urgentFlag = "普通会诊";
        } else if ("1".equals(urgentFlag)) {//1：急
            urgentFlag = "紧急会诊";
        }
        wsCsLevel.setMessage(urgentFlag);
        String WouldCreateNewMedicalOrder = consultationIterm.getCreateOrderFlag();
        // Flags other than "0" and "1" are shown as received.
        if ("0".equals(WouldCreateNewMedicalOrder)) {
            WouldCreateNewMedicalOrder = "否";
        } else if ("1".equals(WouldCreateNewMedicalOrder)) {
            WouldCreateNewMedicalOrder = "是";
        }
        wsCsWouldCreateNewMedicalOrder.setMessage(WouldCreateNewMedicalOrder);
        // The plain fields from here on are passed through unformatted, so dates appear exactly as
        // the bean holds them.
        wsCsApplyDepartment.setMessage(consultationIterm.getDeptName());//申请科室
        wsCsApplyDoctor.setMessage(consultationIterm.getDocName());//申请医生
        wsCsApplyTime.setMessage(consultationIterm.getApplyDate());//申请时间
        wsCsEmpowerDate.setMessage(consultationIterm.getMoStdt());//授权开始日期
        wsCsEndDate.setMessage(consultationIterm.getMoEddt());//授权结束日期
        wsCsPlanDate.setMessage(consultationIterm.getCnslDate());//计划日期
        wsCsRealDate.setMessage(consultationIterm.getCnslExdt());//实际日期
        wsCsPlace.setMessage(consultationIterm.getLocation());//会诊地点
        wsCsFollowDepartment.setMessage(consultationIterm.getCnslDeptName());//跟进科室
        wsCsFollowExpert.setMessage(consultationIterm.getCnslDocName());//跟进专家

        // TextUtils.isEmpty is true for both null and "", so sections without text are skipped
        // rather than given an empty message.
        if (!TextUtils.isEmpty(consultationIterm.getCnslNote())) {
            wsCsSummary.setMessage(consultationIterm.getCnslNote());
        }
        if (!TextUtils.isEmpty(consultationIterm.getCnslRslt())) {
            wsCsResult.setMessage(consultationIterm.getCnslRslt());
        }
        if (!TextUtils.isEmpty(consultationIterm.getCnslNote2())) {
            wsCsExamineResult.setMessage(consultationIterm.getCnslNote2());
        }
        if (!TextUtils.isEmpty(consultationIterm.getCnslRecord())) {//会诊记录
            wsCsRecord.setMessage(consultationIterm.getCnslRecord());
        }
        if (!TextUtils.isEmpty(consultationIterm.getCnslNote3())) {//首诊意见
            wsCsFirstDiagnoseOpinion.setMessage(consultationIterm.getCnslNote3());
        }

    }

    //点击事件调用
    @OnClick({R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            // Only the back view is wired to this handler by the binding.
            case R.id.back:
                finish();
                break;
        }
    }

}
