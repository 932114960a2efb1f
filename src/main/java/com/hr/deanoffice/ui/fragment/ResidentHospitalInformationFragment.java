/*
 * Shows one inpatient's admission, care team and cost details on a scrolling form, built from a
 * JSON array string. The string arrives through setPatientArgs or refreshPatient, or through the
 * fragment arguments under the keys "inpatientNo" and "json". initData reads the arguments once
 * per view and then calls bindPatientInfo. bindPatientInfo parses the string, switches between the
 * form and the placeholder image, and fills the text views from the first record. Both initView
 * and setUserVisibleHint lead to initData, so data is bound whether the page is already visible
 * when its view is built or becomes visible later.
 */
package com.hr.deanoffice.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.ResidentWorkstationBean;
import com.hr.deanoffice.net.JsonUtils;
import com.hr.deanoffice.parent.base.BaseFragment;

import java.util.ArrayList;

public class ResidentHospitalInformationFragment extends BaseFragment {

    /**
     * Guards the argument read in initData. onDestroyView resets it, so a rebuilt view reads the
     * arguments again.
     */
    private boolean dataLoaded = false;
    /**
     * Placeholder image shown instead of the form when the parsed list is empty; updateVisibility
     * switches it.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.nested_scroll)
    NestedScrollView nestedScroll;
    @BindView(R.id.tv_resident_hos_medical_record_number)
    TextView tvResidentHosMedicalRecordNumber;
    @BindView(R.id.tv_resident_hos_name)
    TextView tvResidentHosName;
    @BindView(R.id.tv_resident_hos_sex)
    TextView tvResidentHosSex;
    @BindView(R.id.tv_resident_hos_age)
    TextView tvResidentHosAge;
    @BindView(R.id.tv_resident_hos_admission_date)
    TextView tvResidentHosAdmissionDate;
    @BindView(R.id.tv_resident_hos_status)
    TextView tvResidentHosStatus;
    @BindView(R.id.tv_resident_hos_dept)
    TextView tvResidentHosDept;
    @BindView(R.id.tv_resident_hos_bed_num)
    TextView tvResidentHosBedNum;
    @BindView(R.id.tv_resident_hos_nursing_level)
    TextView tvResidentHosNursingLevel;
    @BindView(R.id.tv_resident_hos_resident_doctor)
    TextView tvResidentHosResidentDoctor;
    @BindView(R.id.tv_resident_hos_zhu_doctor)
    TextView tvResidentHosZhuDoctor;
    @BindView(R.id.tv_resident_hos_director_doctor)
    TextView tvResidentHosDirectorDoctor;
    @BindView(R.id.tv_resident_hos_responsible_nurse)
    TextView tvResidentHosResponsibleNurse;
    @BindView(R.id.tv_resident_hos_allergy_history)
    TextView tvResidentHosAllergyHistory;
    @BindView(R.id.tv_resident_hos_prepayment)
    TextView tvResidentHosPrepayment;
    @BindView(R.id.tv_resident_hos_self_paid_amount)
    TextView tvResidentHosSelfPaidAmount;
    @BindView(R.id.tv_resident_hos_money_total)
    TextView tvResidentHosMoneyTotal;
    @BindView(R.id.tv_resident_hos_balance)
    TextView tvResidentHosBalance;
    @BindView(R.id.tv_resident_hos_daily_quota)
    TextView tvResidentHosDailyQuota;
    @BindView(R.id.tv_resident_hos_daily_quota_total)
    TextView tvResidentHosDailyQuotaTotal;
    @BindView(R.id.tv_resident_hos_public_pay_amount)
    TextView tvResidentHosPublicPayAmount;
    private String inpatientNo;
    /**
     * Raw JSON array of ResidentWorkstationBean records; only its first record reaches the form.
     */
    private String json;
    /**
     * Buffer that is emptied and refilled from json on every bind.
     */
    private ArrayList<ResidentWorkstationBean> workstationBeans;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_resident_hospital_information;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Binds right away only when this page is already the one shown; otherwise
        // setUserVisibleHint starts the load once the page is shown.
        if (getUserVisibleHint()) {
            initData();
        }
    }

    /**
     * Only stores the values; nothing is redrawn until initData or bindPatientInfo runs. A json
     * set here before the first display wins over the argument, because initData reads the "json"
     * argument only when json is still empty.
     */
    public void setPatientArgs(String inpatientNo, String json) {
        this.inpatientNo = inpatientNo;
        this.json = json;
    }

    /**
     * Stores the new values and redraws at once, so it touches the bound text views and needs the
     * view to exist.
     */
    public void refreshPatient(String inpatientNo, String json) {
        setPatientArgs(inpatientNo, json);
        bindPatientInfo();
    }

    private void initData() {
        if (!dataLoaded) {
            workstationBeans = new ArrayList<>();
            Bundle arguments = getArguments();
            if (arguments != null) {
                // When arguments exist, inpatientNo is always replaced by the argument value. json
                // below instead keeps any value already set through setPatientArgs.
                inpatientNo = arguments.getString("inpatientNo");
                if (TextUtils.isEmpty(json)) {
                    json = arguments.getString("json");
                }
            }
        }

        // Set even when there are no arguments, so they are not read again until onDestroyView
        // clears the flag. The bind below still runs on every call.
        dataLoaded = true;
        bindPatientInfo();
    }

    private void bindPatientInfo() {
        if (workstationBeans == null) {
            workstationBeans = new ArrayList<>();
        }
        // Cleared before parsing so repeated binds replace rows instead of appending them. With an
        // empty json the list stays empty and the placeholder is shown.
        workstationBeans.clear();

        if (!TextUtils.isEmpty(json)) {
            // The Gson TypeToken carries the generic ArrayList element type, so the array is
            // parsed into ResidentWorkstationBean objects; the raw cast lets addAll take the
            // result.
            workstationBeans.addAll((ArrayList) JsonUtils.fromJson(json, new TypeToken<ArrayList<ResidentWorkstationBean>>() {
            }.getType()));
        }
        // Runs before the early returns, so the form and placeholder switch even when no text is
        // filled in.
        updateVisibility();

        if (workstationBeans == null || workstationBeans.size() <= 0) {
            return;
        }
        // Only the first record feeds the form; any further records are ignored.
        ResidentWorkstationBean residentWorkstationBean = workstationBeans.get(0);
        if (residentWorkstationBean == null) {
            return;
        }
        String medicalrecordId = residentWorkstationBean.getMedicalrecordId();
        String patientName = residentWorkstationBean.getPatientName();
        String reportSexName = residentWorkstationBean.getReportSexName();
        int reportAge = residentWorkstationBean.getReportAge();
        String reportAgeunit = residentWorkstationBean.getReportAgeunit();
        String reportage = "";
        // Number and unit are joined with no space: age 35 with unit "M" gives "35M". With a null
        // or empty unit the text is just "35".
        if (!TextUtils.isEmpty(reportAgeunit)) {
            reportage = reportAge + reportAgeunit;
        } else {
            reportage = reportAge + "";
        }
        String inDate = residentWorkstationBean.getInDate();
        String inState = residentWorkstationBean.getInState();
        String deptName = residentWorkstationBean.getDeptName();
        String bedName = residentWorkstationBean.getBedName();
        String tend = residentWorkstationBean.getTend();
        String houseDocName = residentWorkstationBean.getHouseDocName();
        String chargeDocName = residentWorkstationBean.getChargeDocName();
        String chiefDocName = residentWorkstationBean.getChiefDocName();
        String dutyNurseName = residentWorkstationBean.getDutyNurseName();
        int anaphyFlag = residentWorkstationBean.getAnaphyFlag();
        double prepayCost = residentWorkstationBean.getPrepayCost();
        double ownCost = residentWorkstationBean.getOwnCost();
        double totCost = residentWorkstationBean.getTotCost();
        double freeCost = residentWorkstationBean.getFreeCost();
        double dayLimit = residentWorkstationBean.getDayLimit();
        double limitTot = residentWorkstationBean.getLimitTot();
        double limitOvertop = residentWorkstationBean.getLimitOvertop();

        String sanctionText = "";

        // Only a flag of exactly 1 shows 有 (yes); 0 or any other value shows 无 (no).
        if (anaphyFlag == 1) {
            sanctionText = "有";
        } else {
            sanctionText = "无";
        }

        // Null strings are shown as a single space.
        tvResidentHosMedicalRecordNumber.setText(medicalrecordId == null ? " " : medicalrecordId);
        tvResidentHosName.setText(patientName == null ? " " : patientName);
        tvResidentHosSex.setText(reportSexName == null ? " " : reportSexName);
        tvResidentHosAge.setText(reportage);
        tvResidentHosAdmissionDate.setText(inDate == null ? " " : inDate);
        tvResidentHosStatus.setText(inState == null ? " " : inState);
        tvResidentHosDept.setText(deptName == null ? " " : deptName);
        tvResidentHosBedNum.setText(bedName == null ? " " : bedName);
        tvResidentHosNursingLevel.setText(tend == null ? " " : tend);
        tvResidentHosResidentDoctor.setText(houseDocName == null ? " " : houseDocName);
        tvResidentHosZhuDoctor.setText(chargeDocName == null ? " " : chargeDocName);
        tvResidentHosDirectorDoctor.setText(chiefDocName == null ? " " : chiefDocName);
        tvResidentHosResponsibleNurse.setText(dutyNurseName == null ? " " : dutyNurseName);
        tvResidentHosAllergyHistory.setText(sanctionText);
        // Amounts use Double's default formatting with no rounding or currency sign, so 1200.5
        // shows as "1200.5" and 100 as "100.0".
        tvResidentHosPrepayment.setText(String.valueOf(prepayCost));
        tvResidentHosSelfPaidAmount.setText(String.valueOf(ownCost));
        tvResidentHosMoneyTotal.setText(String.valueOf(totCost));
        tvResidentHosBalance.setText(String.valueOf(freeCost));
        tvResidentHosDailyQuota.setText(String.valueOf(dayLimit));
        tvResidentHosDailyQuotaTotal.setText(String.valueOf(limitTot));
        tvResidentHosPublicPayAmount.setText(String.valueOf(limitOvertop));
    }

    private void updateVisibility() {
        // The list is not null here, because bindPatientInfo creates it before calling this.
        if (workstationBeans.size() > 0) {
            nestedScroll.setVisibility(View.VISIBLE);
            ivBack.setVisibility(View.GONE);
        } else {
            nestedScroll.setVisibility(View.GONE);
            ivBack.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Lets initData read the arguments again for the next view.
        dataLoaded = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isVisible() is false until the fragment's view is attached and shown, so this path loads
        // only for a page that already has a view; initView covers a page that is visible when its
        // view is built.
        if (isVisibleToUser && isVisible()) {
            initData();
        }
    }
}
