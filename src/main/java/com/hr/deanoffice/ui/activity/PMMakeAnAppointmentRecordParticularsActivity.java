/*
 * Shows the details of one consultation record, passed in the launching Intent, as read-only rows.
 * init reads a WSCheckHistoryConsultationBean from the extra "gisterr" and copies its values into
 * the bound item layouts. On the way it turns three coded flags into display labels, and it fills
 * the five longer text blocks only when they have content. The title bar's titleButton closes the
 * screen.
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
 * 预约患者会诊详情
 */
public class PMMakeAnAppointmentRecordParticularsActivity extends BaseActivity {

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
    ConsultationResultItemLayout   wsCsExamineResult;

    @BindView(R.id.wsCsRecord)
    ConsultationResultItemLayout   wsCsRecord;

    @BindView(R.id.wsCsFirstDiagnoseOpinion)
    ConsultationResultItemLayout   wsCsFirstDiagnoseOpinion;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_s_m_make_an_appointment_record_particul;
    }

    @Override
    protected void init() {
        mTv_title.setText("预约患者会诊详情");

       // The caller must put a WSCheckHistoryConsultationBean under the key "gisterr". If the
       // extra is missing, entity is null and the first getter below throws a
       // NullPointerException. A different Serializable type fails the cast instead.
       WSCheckHistoryConsultationBean entity= (WSCheckHistoryConsultationBean) getIntent().getSerializableExtra("gisterr");

        wsCsPatientName.setMessage(entity.getPatientName());
        wsCsPatientSex.setMessage(entity.getSex());
        wsCsPatientAge.setMessage(entity.getAge());
        // Only the codes "1", "2" and "0" are replaced by labels. Any other value, including null,
        // is shown as it came; for example "3" stays "3".
        String cnslKind=entity.getCnslKind();
        if("1".equals(cnslKind)){
            cnslKind="科室会诊";
        }else if("2".equals(cnslKind)){
            cnslKind="院外会诊";
        }else if("0".equals(cnslKind)){
            cnslKind="医生会诊";
        }
        wsCsType.setMessage(cnslKind);
        // The urgency flag uses the same scheme: "0" and "1" become labels, and other values pass
        // to setMessage unchanged.
        String urgentFlag=entity.getUrgentFlag();
        if("0".equals((urgentFlag))){
            urgentFlag="普通会诊";
        }else if("1".equals(urgentFlag)){
            urgentFlag="紧急会诊";
        }
        wsCsLevel.setMessage(urgentFlag);
        // The order flag works the same way: "0" and "1" map to the two answer labels. A null flag
        // reaches setMessage as null.
        String CreateOrderFlag=entity.getCreateOrderFlag();
        if("0".equals(CreateOrderFlag)){
            CreateOrderFlag="否";
        }else if("1".equals(CreateOrderFlag)){
            CreateOrderFlag="是";
        }
        wsCsWouldCreateNewMedicalOrder.setMessage(CreateOrderFlag);

        wsCsApplyDepartment.setMessage(entity.getDeptName());
        wsCsApplyDoctor.setMessage(entity.getDocName());
        wsCsApplyTime.setMessage(entity.getApplyDate());
        wsCsEmpowerDate.setMessage(entity.getMoStdt());
        wsCsEndDate.setMessage(entity.getMoEddt());

        wsCsPlanDate.setMessage(entity.getCnslDate());
        wsCsRealDate.setMessage(entity.getCnslExdt());
        wsCsPlace.setMessage(entity.getLocation());
        wsCsFollowDepartment.setMessage(entity.getCnslDeptName());
        wsCsFollowExpert.setMessage(entity.getCnslDocName());
        // These five blocks are set only when TextUtils.isEmpty is false, which excludes both null
        // and "". A blank value therefore leaves the block as the layout defines it, rather than
        // passing an empty message.
        if (!TextUtils.isEmpty(entity.getCnslNote())) {
            wsCsSummary.setMessage(entity.getCnslNote());
        }
        if (!TextUtils.isEmpty(entity.getCnslRslt())) {
            wsCsResult.setMessage(entity.getCnslRslt());
        }
        if(!TextUtils.isEmpty(entity.getCnslNote2())){
            wsCsExamineResult.setMessage(entity.getCnslNote2());
        }
        if(!TextUtils.isEmpty(entity.getCnslRecord())){
            wsCsRecord.setMessage(entity.getCnslRecord());
        }
        if(!TextUtils.isEmpty(entity.getCnslNote3())){
            wsCsFirstDiagnoseOpinion.setMessage(entity.getCnslNote3());
        }



    }

    @OnClick({R.id.titleButton})
    public void onClick(View v) {
        // titleButton is the only id bound to this handler, so the check always holds when a click
        // arrives from the binding, and the activity finishes.
        if (v.getId() == R.id.titleButton) {
            finish();
        }
    }


}
