/*
 * Shows the details of one consultation record. init reads the record id, a status flag and the
 * patient's name, sex and age from the launching Intent. It then picks which of two detail panels
 * is visible and asks ResidentConsultationLoader for the record. The loader's list callback
 * replaces workstationList and, if the views are still bound, fillDetails writes the first record
 * into the text views and updateViewVisibility shows or hides the scroll area. A separate code
 * callback can also trigger the visibility update; patient fields come only from the Intent and
 * record fields only from the loaded bean.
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

public class InpatientsHistoricalConsultationDetailsActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_resident_select)
    RelativeLayout rlResidentSelect;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.nested_scroll)
    NestedScrollView nestedScroll;
    /**
     * Results of the last load. Only element 0 is displayed, and the list size decides whether
     * nestedScroll is shown. It is created in init before loading starts, so both loader callbacks
     * can use it without a null check.
     */
    private ArrayList<ResidentWorkstationBean> workstationList;
    @BindView(R.id.root_ll)
    RelativeLayout rootLl;
    @BindView(R.id.tv_resident_hos_name)
    TextView tvResidentHosName;
    @BindView(R.id.tv_resident_hos_sex)
    TextView tvResidentHosSex;
    @BindView(R.id.tv_resident_hos_age)
    TextView tvResidentHosAge;
    @BindView(R.id.tv_resident_hos_consultation_type)
    TextView tvResidentHosConsultationType;
    @BindView(R.id.tv_resident_hos_consultation_level)
    TextView tvResidentHosConsultationLevel;
    @BindView(R.id.tv_resident_hos_status)
    TextView tvResidentHosStatus;
    @BindView(R.id.tv_resident_hos_dept)
    TextView tvResidentHosDept;

    @BindView(R.id.tv_resident_hos_apply_for_physician)
    TextView tvResidentHosApplyForPhysician;
    @BindView(R.id.tv_resident_hos_apply_for_date)
    TextView tvResidentHosApplyForDate;
    @BindView(R.id.tv_resident_hos_apply_date)
    TextView tvResidentHosApplyDate;
    @BindView(R.id.tv_resident_hos_apply_end_date)
    TextView tvResidentHosApplyEndDate;
    @BindView(R.id.tv_resident_hos_consultation_date)
    TextView tvResidentHosConsultationDate;
    @BindView(R.id.tv_resident_hos_consultation_date2)
    TextView tvResidentHosConsultationDate2;
    @BindView(R.id.tv_resident_hos_consultation_position)
    TextView tvResidentHosConsultationPosition;
    @BindView(R.id.tv_resident_hos_director_doc)
    TextView tvResidentHosDirectorDoc;
    @BindView(R.id.tv_resident_hos_director_doctor)
    TextView tvResidentHosDirectorDoctor;
    @BindView(R.id.et_resident_summary_of_consultation)
    EditText etResidentSummaryOfConsultation;
    @BindView(R.id.et_resident_consultation_results)
    EditText etResidentConsultationResults;
    @BindView(R.id.et_resident_test_result)
    EditText etResidentTestResult;
    @BindView(R.id.et_resident_consultation_record)
    EditText etResidentConsultationRecord;
    @BindView(R.id.et_resident_preliminary_diagnosis)
    EditText etResidentPreliminaryDiagnosis;
    @BindView(R.id.bt_application)
    Button bt_application;

    @BindView(R.id.tv_resident_summary_of_consultation)
    TextView tvResidentSummaryOfConsultation;
    @BindView(R.id.tv_resident_consultation_results)
    TextView tvResidentConsultationResults;
    @BindView(R.id.tv_resident_test_result)
    TextView tvResidentTestResult;
    @BindView(R.id.tv_resident_consultation_record)
    TextView tvResidentConsultationRecord;
    @BindView(R.id.tv_resident_preliminary_diagnosis)
    TextView tvResidentPreliminaryDiagnosis;
    @BindView(R.id.nest_resident_details_unedit)
    NestedScrollView nestResidentDetailsUnedit;
    @BindView(R.id.nest_resident_details_edit)
    NestedScrollView nestResidentDetailsEdit;

    /**
     * Record id from the "id" extra, passed unchanged to the loader; it is null if the extra is
     * absent.
     */
    private String consultationId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_inpatients_historical_consultation_details;
    }

    /**
     * Value of the "status" Intent extra; only the exact string "1" selects the editable panel.
     */
    private String status;
    private String patientName;
    private String patientSexName;
    /**
     * Read from the "reportAge" int extra with a default of 0, so a missing age is shown as 0 plus
     * any unit.
     */
    private int patientAge;
    private String patientAgeUnit;

    @Override
    protected void init() {
        tvTitle.setText("会诊记录详情");

        status = getIntent().getStringExtra("status");
        consultationId = getIntent().getStringExtra("id");
        patientName = getIntent().getStringExtra("patientName");
        patientSexName = getIntent().getStringExtra("reportSexName");
        patientAgeUnit = getIntent().getStringExtra("reportAgeunit");
        patientAge = getIntent().getIntExtra("reportAge", 0);
        // The resident selector in the shared title bar is hidden on this screen.
        rlResidentSelect.setVisibility(View.GONE);
        // Exactly one of the two panels ends up visible. "1" shows the edit panel, while any other
        // value, an empty string or a missing extra shows the read-only panel.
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
        // Must exist before loadConsultationData runs, because the loader callbacks clear and read
        // it.
        workstationList = new ArrayList<>();

        loadConsultationData();

    }

    /**
     * Starts one load for consultationId with request type 2. The first Action1 receives an
     * Integer code and acts only on code 1, refreshing visibility without filling fields. The
     * execute Action1 receives the result list, copies it into workstationList, fills the fields
     * and updates visibility. Both callbacks return early when nestedScroll is null, the state
     * unbind leaves every view field in, so a result that arrives after teardown touches no view.
     */
    private void loadConsultationData() {
        new ResidentConsultationLoader(context, 2, consultationId, (Action1) o -> {
            // The cast unboxes the callback's Object; a value that is not an Integer would throw
            // ClassCastException here.
            int requestCode = (int) o;
            if (requestCode == 1) {
                if (nestedScroll == null) return;
                updateViewVisibility();
            }
        }).execute((Action1<ArrayList<ResidentWorkstationBean>>) o -> {
            // Cleared first so a repeated load replaces the old record instead of appending; a
            // null or empty result leaves the list empty.
            workstationList.clear();
            if (o != null && o.size() > 0) {
                workstationList.addAll(o);
            }
            if (nestedScroll == null) return;
            // fillDetails runs only while views are bound. updateViewVisibility then hides
            // nestedScroll when the list came back empty, and the fields keep whatever they last
            // showed.
            fillDetails();
            updateViewVisibility();
        });
    }

    /**
     * Fills every detail text view from workstationList.get(0), and does nothing when the list is
     * empty or its first element is null. A null plain string field is shown as a single space.
     * The three coded fields also turn an empty string into a space, while an empty plain field is
     * shown as empty.
     */
    private void fillDetails() {
        if (workstationList != null && workstationList.size() > 0) {
            ResidentWorkstationBean bean = workstationList.get(0);
            if (bean != null) {
                String consultationType = bean.getCnslKind();
                String consultationTypeStr;
                // cnslKind "0" gives the first label; any other non-empty value, such as "1" or
                // "5", gives the second.
                if (TextUtils.isEmpty(consultationType)) {
                    consultationTypeStr = " ";
                } else {
                    consultationTypeStr = consultationType.equals("0") ? "普通会诊" : "紧急会诊";
                }

                // Three-way map on urgentFlag: "0" and "1" have their own labels, and every other
                // non-empty value, for example "2" or "9", falls to the third.
                String consultationLevel = bean.getUrgentFlag();
                String consultationLevelStr;
                if (TextUtils.isEmpty(consultationLevel)) {
                    consultationLevelStr = " ";
                } else {
                    if (consultationLevel.equals("0")) {
                        consultationLevelStr = "医生会诊";
                    } else if (consultationLevel.equals("1")) {
                        consultationLevelStr = "科室会诊";
                    } else {
                        consultationLevelStr = "院外会诊";
                    }
                }

                // This local shadows the status field, which still holds the Intent value that
                // chose the panel. createOrderFlag "0" maps to the first label and anything else
                // non-empty to the second.
                String status = bean.getCreateOrderFlag();
                String statusStr;
                if (TextUtils.isEmpty(status)) {
                    statusStr = " ";
                } else {
                    statusStr = status.equals("0") ? "否" : "是";
                }

                String applyDept = bean.getDeptCode();
                String applyPhysician = bean.getDocCode();
                String applyDate = bean.getApplyDate();
                String reportStart = bean.getMoStdt();
                String reportEnd = bean.getMoEddt();
                String consultationStart = bean.getCnslDate();
                String consultationEnd = bean.getCnslExdt();
                String place = bean.getLocation();
                String directorDept = bean.getCnslDeptcd();
                String directorDoc = bean.getCnslDoccd();
                String content = bean.getCnslNote();
                String result = bean.getCnslRslt();
                String examination = bean.getCnslNote2();
                String consultationText = bean.getCnslRecord();
                String initialDiagnosis = bean.getCnslNote3();

                tvResidentHosName.setText(patientName == null ? " " : patientName);
                tvResidentHosSex.setText(patientSexName == null ? " " : patientSexName);
                String ageStr;
                // The age text is the number followed by the unit when a unit is given, e.g. 35
                // with unit "Y" gives "35Y"; with no unit it is just "35".
                if (!TextUtils.isEmpty(patientAgeUnit)) {
                    ageStr = patientAge + patientAgeUnit;
                } else {
                    ageStr = patientAge + "";
                }
                tvResidentHosAge.setText(ageStr);
                tvResidentHosConsultationType.setText(consultationTypeStr);
                tvResidentHosConsultationLevel.setText(consultationLevelStr);
                tvResidentHosStatus.setText(statusStr);
                tvResidentHosDept.setText(applyDept == null ? " " : applyDept);
                tvResidentHosApplyForPhysician.setText(applyPhysician == null ? " " : applyPhysician);
                tvResidentHosApplyForDate.setText(applyDate == null ? " " : applyDate);
                tvResidentHosApplyDate.setText(reportStart == null ? " " : reportStart);
                tvResidentHosApplyEndDate.setText(reportEnd == null ? " " : reportEnd);
                tvResidentHosConsultationDate.setText(consultationStart == null ? " " : consultationStart);
                tvResidentHosConsultationDate2.setText(consultationEnd == null ? " " : consultationEnd);
                tvResidentHosConsultationPosition.setText(place == null ? " " : place);
                tvResidentHosDirectorDoc.setText(directorDept == null ? " " : directorDept);
                tvResidentHosDirectorDoctor.setText(directorDoc == null ? " " : directorDoc);
                // The five long-text fields are written only to the read-only panel's text views;
                // the matching EditTexts in the edit panel are not filled here.
                tvResidentSummaryOfConsultation.setText(content == null ? " " : content);
                tvResidentConsultationResults.setText(result == null ? " " : result);
                tvResidentTestResult.setText(examination == null ? " " : examination);
                tvResidentConsultationRecord.setText(consultationText == null ? " " : consultationText);
                tvResidentPreliminaryDiagnosis.setText(initialDiagnosis == null ? " " : initialDiagnosis);
            }
        }
    }

    /**
     * nestedScroll is visible when the list has data. ivBack stays visible in both cases.
     */
    private void updateViewVisibility() {
        // Called from both the code callback and the result callback, so the scroll area follows
        // the current list size either way.
        nestedScroll.setVisibility(workstationList.size() > 0 ? View.VISIBLE : View.GONE);
        ivBack.setVisibility(View.VISIBLE);
    }

    /**
     * Both ids reach this method through the debounced listeners set up by the generated binding;
     * iv_back closes the screen.
     */
    @OnClick({R.id.iv_back, R.id.bt_application})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_application:
                ToastUtils.show(context.getResources().getString(R.string.no_more_data));
                String summaryOfConsultation = etResidentSummaryOfConsultation.getText().toString().trim();
                String consultationResults = etResidentConsultationResults.getText().toString().trim();
                String testResult = etResidentTestResult.getText().toString().trim();
                String consultationRecord = etResidentConsultationRecord.getText().toString().trim();
                String preliminaryDiagnosis = etResidentPreliminaryDiagnosis.getText().toString().trim();
                break;
        }
    }
}
