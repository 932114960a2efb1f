/*
 * Shows the details of one past consultation. init reads the patient header values, status and
 * consultation id from the launching Intent, then picks which of two detail panes is visible.
 * loadConsultation then asks ResidentConsultationLoader for the record. The success callback
 * refills workstationList, bindConsultation writes its first entry into the text views, and
 * updateContentVisibility swaps the scroll content for the ivBack image when nothing loaded. Name,
 * sex and age come from the Intent; every other displayed value comes from the loaded bean.
 */
package com.hr.deanoffice.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.ResidentWorkstationBean;
import com.hr.deanoffice.net.request.ResidentConsultationLoader;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.parent.base.BaseActivity;

import java.util.ArrayList;

import rx.functions.Action1;

/**
 * The view fields are filled by the matching _ViewBinding class and nulled again by its unbind,
 * which is why the loader callbacks check nestedScroll before touching any view.
 */
public class ResidentHistoricalConsultationDetailsActivity extends BaseActivity {


    @BindView(R.id.rl_resident_select)
    RelativeLayout rlResidentSelect;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.nestedScroll)
    NestedScrollView nestedScroll;
    @BindView(R.id.root_ll)
    RelativeLayout rootLl;
    @BindView(R.id.tv_resident_hosName)
    TextView tvResidentHosName;
    @BindView(R.id.tv_resident_hosSex)
    TextView tvResidentHosSex;
    @BindView(R.id.tv_resident_hosAge)
    TextView tvResidentHosAge;
    @BindView(R.id.tv_resident_hosConsultationType)
    TextView tvResidentHosConsultationType;
    @BindView(R.id.tv_resident_hosConsultationLevel)
    TextView tvResidentHosConsultationLevel;
    @BindView(R.id.tv_resident_hosStatus)
    TextView tvResidentHosStatus;
    @BindView(R.id.tv_resident_hosDept)
    TextView tvResidentHosDept;
    @BindView(R.id.tv_resident_hosApplyForPhysician)
    TextView tvResidentHosApplyForPhysician;
    @BindView(R.id.tv_resident_hosApplyForDate)
    TextView tvResidentHosApplyForDate;
    @BindView(R.id.tv_resident_hosApplyDate)
    TextView tvResidentHosApplyDate;
    @BindView(R.id.tv_resident_hosApplyEndDate)
    TextView tvResidentHosApplyEndDate;
    @BindView(R.id.tv_resident_hosConsultationDate)
    TextView tvResidentHosConsultationDate;
    @BindView(R.id.tv_resident_hosConsultationDate2)
    TextView tvResidentHosConsultationDate2;
    @BindView(R.id.tv_resident_hosConsultationPosition)
    TextView tvResidentHosConsultationPosition;
    @BindView(R.id.tv_resident_hosDirectorDoc)
    TextView tvResidentHosDirectorDoc;
    @BindView(R.id.tv_resident_hosDirectorDoctor)
    TextView tvResidentHosDirectorDoctor;
    @BindView(R.id.et_resident_summaryOfConsultation)
    EditText etResidentSummaryOfConsultation;
    @BindView(R.id.et_resident_consultationResults)
    EditText etResidentConsultationResults;
    @BindView(R.id.et_resident_testResult)
    EditText etResidentTestResult;
    @BindView(R.id.et_resident_consultationRecord)
    EditText etResidentConsultationRecord;
    @BindView(R.id.et_resident_preliminaryDiagnosis)
    EditText etResidentPreliminaryDiagnosis;
    @BindView(R.id.bt_application)
    Button bt_application;
    @BindView(R.id.tv_resident_summaryOfConsultation)
    TextView tvResidentSummaryOfConsultation;
    @BindView(R.id.tv_resident_consultationResults)
    TextView tvResidentConsultationResults;
    @BindView(R.id.tv_resident_testResult)
    TextView tvResidentTestResult;
    @BindView(R.id.tv_resident_consultationRecord)
    TextView tvResidentConsultationRecord;
    @BindView(R.id.tv_resident_preliminaryDiagnosis)
    TextView tvResidentPreliminaryDiagnosis;
    @BindView(R.id.nestResidentDetailsUnedit)
    NestedScrollView nestResidentDetailsUnedit;
    @BindView(R.id.nestResidentDetailsEdit)
    NestedScrollView nestResidentDetailsEdit;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Holds the "status" extra; only "1" selects the editable pane, and any other value, empty or
     * missing, selects the read-only pane.
     */
    private String status;
    private String consultationId;
    private String patientName;
    private String sexName;
    private String ageUnit;
    /**
     * Defaults to 0 when the "reportAge" extra is absent, so the header then shows 0 followed by
     * any unit.
     */
    private int age;

    /**
     * Holds the loaded records, of which only index 0 is displayed; it is created in init and is
     * cleared and refilled on each successful load.
     */
    private ArrayList<ResidentWorkstationBean> workstationList;

    /**
     * Passes 2 and the consultation id to the loader. The first Action1 receives an int status and
     * the second receives the loaded list.
     */
    private void loadConsultation() {
        new ResidentConsultationLoader(context, 2, consultationId, new Action1() {
            @Override
            public void call(Object o) {
                // Only status 1 is acted on, and it reruns just the empty/non-empty toggle without
                // rebinding, so whatever workstationList already holds decides what is shown.
                // Other values are ignored.
                int i = (int) o;
                if (i == 1) {
                    // unbind nulls nestedScroll, so a callback that arrives after the views are
                    // released returns here instead of throwing.
                    if (nestedScroll == null) return;
                    updateContentVisibility();
                }
            }
        }).execute(new Action1<ArrayList<ResidentWorkstationBean>>() {
            @Override
            public void call(ArrayList<ResidentWorkstationBean> consultations) {
                // The list is cleared before refilling so that a reload never keeps entries from
                // an earlier result. A null or empty result leaves it empty, which
                // updateContentVisibility turns into the placeholder state.
                workstationList.clear();
                if (consultations != null && consultations.size() > 0) {
                    workstationList.addAll(consultations);
                }
                if (nestedScroll == null) return;
                // Binding runs before the visibility toggle so the pane is already filled when it
                // becomes visible.
                bindConsultation();
                updateContentVisibility();
            }
        });
    }

    /**
     * Does nothing when the list is empty or its first entry is null, which leaves any earlier
     * text in place. Coded flags become display labels, and each null string becomes a single
     * space.
     */
    private void bindConsultation() {
        if (workstationList != null && workstationList.size() > 0) {
            ResidentWorkstationBean workstation = workstationList.get(0);

            String resident_applicationType = null;
            String resident_applicationType1 = null;
            String resident_isItUrgent = null;
            if (workstation != null) {
                String cnslKind = workstation.getCnslKind();
                // An empty cnslKind gives a blank, "0" gives 普通会诊, and any other non-empty value,
                // such as "1" or "7", gives 紧急会诊.
                if (TextUtils.isEmpty(cnslKind)) {
                    resident_applicationType = " ";

                } else if (cnslKind.equals("0")) {
                    resident_applicationType = "普通会诊";

                } else {
                    resident_applicationType = "紧急会诊";
                }
                String urgentFlag = workstation.getUrgentFlag();
                // urgentFlag maps to three labels: "0" gives 医生会诊, "1" gives 科室会诊, and anything
                // else non-empty, for example "2", falls to 院外会诊.
                if (TextUtils.isEmpty(urgentFlag)) {
                    resident_applicationType1 = " ";
                } else if (urgentFlag.equals("0")) {
                    resident_applicationType1 = "医生会诊";
                } else if (urgentFlag.equals("1")) {
                    resident_applicationType1 = "科室会诊";
                } else {
                    resident_applicationType1 = "院外会诊";
                }
                String createOrderFlag = workstation.getCreateOrderFlag();
                // createOrderFlag becomes 否 for "0" and 是 for any other non-empty value; this
                // label is what tvResidentHosStatus shows.
                if (TextUtils.isEmpty(createOrderFlag)) {
                    resident_isItUrgent = " ";
                } else if (createOrderFlag.equals("0")) {
                    resident_isItUrgent = "否";
                } else {
                    resident_isItUrgent = "是";
                }
                String deptCode = workstation.getDeptCode();
                String docCode = workstation.getDocCode();
                String applyDate = workstation.getApplyDate();
                String moStdt = workstation.getMoStdt();
                String moEddt = workstation.getMoEddt();
                String cnslDate = workstation.getCnslDate();
                String cnslExdt = workstation.getCnslExdt();
                String location = workstation.getLocation();
                String cnslDeptcd = workstation.getCnslDeptcd();
                String cnslDoccd = workstation.getCnslDoccd();
                String cnslNote = workstation.getCnslNote();
                String cnslRslt = workstation.getCnslRslt();
                String cnslNote2 = workstation.getCnslNote2();
                String cnslRecord = workstation.getCnslRecord();
                String cnslNote3 = workstation.getCnslNote3();

                tvResidentHosName.setText(patientName == null ? " " : patientName);
                tvResidentHosSex.setText(sexName == null ? " " : sexName);
                // The number always appears and the unit is appended only when present; age 3 with
                // unit "M" gives "3M", and an empty or missing unit gives "3".
                String ageWithUnit = "";
                if(!TextUtils.isEmpty(ageUnit)){
                    ageWithUnit = age+ageUnit;
                }else {
                    ageWithUnit += age;
                }

                tvResidentHosAge.setText(ageWithUnit);
                tvResidentHosConsultationType.setText(resident_applicationType);
                tvResidentHosConsultationLevel.setText(resident_applicationType1);
                tvResidentHosStatus.setText(resident_isItUrgent);
                tvResidentHosDept.setText(deptCode == null ? " " : deptCode);
                tvResidentHosApplyForPhysician.setText(docCode == null ? " " : docCode);
                tvResidentHosApplyForDate.setText(applyDate == null ? " " : applyDate);
                tvResidentHosApplyDate.setText(moStdt == null ? " " : moStdt);
                tvResidentHosApplyEndDate.setText(moEddt == null ? " " : moEddt);
                tvResidentHosConsultationDate.setText(cnslDate == null ? " " : cnslDate);
                tvResidentHosConsultationDate2.setText(cnslExdt == null ? " " : cnslExdt);
                tvResidentHosConsultationPosition.setText(location == null ? " " : location);
                tvResidentHosDirectorDoc.setText(cnslDeptcd == null ? " " : cnslDeptcd);
                tvResidentHosDirectorDoctor.setText(cnslDoccd == null ? " " : cnslDoccd);
                // The five result texts go only to the read-only TextViews; the matching EditTexts
                // in the editable pane are not filled here.
                tvResidentSummaryOfConsultation.setText(cnslNote == null ? " " : cnslNote);
                tvResidentConsultationResults.setText(cnslRslt == null ? " " : cnslRslt);
                tvResidentTestResult.setText(cnslNote2 == null ? " " : cnslNote2);
                tvResidentConsultationRecord.setText(cnslRecord == null ? " " : cnslRecord);
                tvResidentPreliminaryDiagnosis.setText(cnslNote3 == null ? " " : cnslNote3);
            }

        }
    }


    /**
     * Needs workstationList and the bound views to exist, so both callers check nestedScroll
     * first. ivBack serves as the empty-state image and is shown only when no record is held.
     */
    private void updateContentVisibility() {
        if (workstationList.size() > 0) {
            nestedScroll.setVisibility(View.VISIBLE);
            ivBack.setVisibility(View.GONE);
        } else {
            nestedScroll.setVisibility(View.GONE);
            ivBack.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void init() {
        // The extras are read before loading so that bindConsultation has the header values by the
        // time the result arrives.
        tvTitle.setText("会诊记录详情");
        status = getIntent().getStringExtra("status");
        consultationId = getIntent().getStringExtra("id");
        patientName = getIntent().getStringExtra("patientName");
        sexName = getIntent().getStringExtra("reportSexName");
        ageUnit = getIntent().getStringExtra("reportAgeunit");
        age = getIntent().getIntExtra("reportAge",0);

        rlResidentSelect.setVisibility(View.GONE);
        // Both the null/empty branch and the non-"1" branch show the read-only pane, so only an
        // exact "1" reaches the editable one.
        if (!TextUtils.isEmpty(status)) {
            if (status.equals("1")) {
                nestResidentDetailsEdit.setVisibility(View.VISIBLE);
                nestResidentDetailsUnedit.setVisibility(View.GONE);
            } else {
                nestResidentDetailsEdit.setVisibility(View.GONE);
                nestResidentDetailsUnedit.setVisibility(View.VISIBLE);
            }
        } else {
            nestResidentDetailsEdit.setVisibility(View.GONE);
            nestResidentDetailsUnedit.setVisibility(View.VISIBLE);
        }
        // Must exist before loadConsultation runs, because both of its callbacks clear or read
        // this list.
        workstationList = new ArrayList<ResidentWorkstationBean>();
        loadConsultation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.resident_activity_historical_consultation_details;
    }

    /**
     * The binding class wires both ids to this method through debouncing click listeners.
     */
    @OnClick({R.id.iv_back_left, R.id.bt_application})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_left:
                finish();
                break;
            case R.id.bt_application:
                // The application button shows the bt_hint string as a toast and then reads the
                // five edit boxes as trimmed text.
                ToastUtils.show(context.getResources().getString(R.string.bt_hint));
                String consultationSummary = etResidentSummaryOfConsultation.getText().toString().trim();
                String consultationResults = etResidentConsultationResults.getText().toString().trim();
                String testResult = etResidentTestResult.getText().toString().trim();
                String consultationRecord = etResidentConsultationRecord.getText().toString().trim();
                String preliminaryDiagnosis = etResidentPreliminaryDiagnosis.getText().toString().trim();
                break;
        }
    }
}
