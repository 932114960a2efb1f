/*
 * Shows the admission and billing details of one inpatient, parsed from a JSON array of
 * ResidentWorkstationBean records; only the first record is displayed. The data comes from the
 * fragment arguments ("inpatientNo", "json") or from setParams and reloadWith. initData reads the
 * arguments once per view lifetime and then calls fillViews, which parses json and writes every
 * text view. Loading needs the fragment to be both visible to the user and to have a view:
 * initView covers a hint that is already set when the view is created, and setUserVisibleHint
 * covers one set later. onDestroyView clears the loaded flag, so a rebuilt view reads the
 * arguments again.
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

/**
 * 住院信息
 */
public class InpatientsHospitalInformationFragment extends BaseFragment {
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
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.nested_scroll)
    NestedScrollView nestedScroll;
    private String inpatientNo;
    /**
     * Parsed records. The list is cleared and refilled from json on every fillViews call, and only
     * element 0 is shown.
     */
    private ArrayList<ResidentWorkstationBean> residentBeans;
    /**
     * JSON text of the record list. A non-empty value set through setParams before the first load
     * takes precedence over the "json" argument.
     */
    private String json = null;
    /**
     * True once the arguments have been read for the current view; reset in onDestroyView.
     */
    private boolean loaded = false;

    /**
     * @Description:初始化
     */
    private void initData() {
        // On the first load for a view, the list is recreated and the arguments are read. Later
        // calls skip straight to fillViews, which re-parses whatever json currently holds.
        if (!loaded) {
            this.residentBeans = new ArrayList<>();
            Bundle arguments = getArguments();
            if (arguments != null) {
                inpatientNo = arguments.getString("inpatientNo");
                // Falls back to the argument only when json is null or "", so a value passed to
                // setParams earlier is kept.
                if (TextUtils.isEmpty(json)) {
                    json = arguments.getString("json");
                }
            }
        }
        loaded = true;
        fillViews();
    }

    /**
     * With null or empty json the list stays empty and updateEmptyState hides the details. The
     * text views are not cleared and keep whatever they showed before.
     */
    private void fillViews() {
        if (residentBeans == null) {
            residentBeans = new ArrayList<>();
        }
        // Clearing first stops repeated calls, such as reloadWith or re-showing the page, from
        // stacking records.
        residentBeans.clear();
        if (!TextUtils.isEmpty(json)) {
            ArrayList<ResidentWorkstationBean> list = (ArrayList<ResidentWorkstationBean>) JsonUtils.fromJson(json, new
                    TypeToken<ArrayList<ResidentWorkstationBean>>() {
                    }.getType());
            residentBeans.addAll(list);
        }

        // Visibility is decided from the record count alone, before any text is filled.
        updateEmptyState();
        if (null != residentBeans && residentBeans.size() > 0) {
            ResidentWorkstationBean residentWorkstationBean =
                    residentBeans.get(0);

            if (null != residentWorkstationBean) {
                String patientNo = residentWorkstationBean.getMedicalrecordId();//住院病历号/病人编号
                String patientName = residentWorkstationBean.getPatientName();//病人姓名

                String reportSexName = residentWorkstationBean.getReportSexName();//性别名称
                int reportAge =  residentWorkstationBean.getReportAge();//年龄
                String reportAgeunit =  residentWorkstationBean.getReportAgeunit();//年龄单位 岁,月,天
                // Example: age 45 with unit "岁" gives "45岁". With a null or empty unit it gives
                // "45".
                String age = "";
                if (!TextUtils.isEmpty(reportAgeunit)) {
                    age = reportAge + reportAgeunit;
                } else {
                    age = reportAge + "";
                }

                String inDate =  residentWorkstationBean.getInDate();//入院日期
                String inState =  residentWorkstationBean.getInState();//入院状态
                String deptName =  residentWorkstationBean.getDeptName();//科室名称
                String bedName =  residentWorkstationBean.getBedName();//床号
                String tend =  residentWorkstationBean.getTend();//护理级别名称
                String houseDocName =  residentWorkstationBean.getHouseDocName();//住院医师名称
                String chargeDocName =  residentWorkstationBean.getChargeDocName();//主治医师
                String chiefDocName =  residentWorkstationBean.getChiefDocName();//主任医师名称
                String dutyNurseName =  residentWorkstationBean.getDutyNurseName();//责任护士姓名
                // Only a flag of exactly 1 shows "有"; 0 or any other value shows "无".
                String anaphyFlag = residentWorkstationBean.getAnaphyFlag() == 1 ? "有" : "无";//过敏史

                //费用

                double prepayCost =  residentWorkstationBean.getPrepayCost();//预缴款
                double ownCost =  residentWorkstationBean.getOwnCost();// 自费
                double totCost =  residentWorkstationBean.getTotCost();//费用总额
                double freeCost =  residentWorkstationBean.getFreeCost();// 余额
                double dayLimit =  residentWorkstationBean.getDayLimit();//日限额
                double limitTot =  residentWorkstationBean.getLimitTot();//总限额
                double limitOvertop =  residentWorkstationBean.getLimitOvertop();//公费超顶

                // Null strings are shown as a single space rather than the text "null".
                tvResidentHosMedicalRecordNumber.setText(patientNo == null ? " " : patientNo);
                tvResidentHosName.setText(patientName == null ? " " : patientName);
                tvResidentHosSex.setText(reportSexName == null ? " " : reportSexName);
                tvResidentHosAge.setText(age);
                tvResidentHosAdmissionDate.setText(inDate == null ? " " : inDate);
                tvResidentHosStatus.setText(inState == null ? " " : inState);
                tvResidentHosDept.setText(deptName == null ? " " : deptName);
                tvResidentHosBedNum.setText(bedName == null ? " " : bedName);
                tvResidentHosNursingLevel.setText(tend == null ? " " : tend);
                tvResidentHosResidentDoctor.setText(houseDocName == null ? " " : houseDocName);
                tvResidentHosZhuDoctor.setText(chargeDocName == null ? " " : chargeDocName);
                tvResidentHosDirectorDoctor.setText(chiefDocName == null ? " " : chiefDocName);
                tvResidentHosResponsibleNurse
                        .setText(dutyNurseName == null ? " " : dutyNurseName);
                tvResidentHosAllergyHistory.setText(anaphyFlag);
                // Amounts go through String.valueOf(double), so 1200 shows as "1200.0" and 0.5 as
                // "0.5". No rounding or currency format is applied.
                tvResidentHosPrepayment.setText(String.valueOf(prepayCost));
                tvResidentHosSelfPaidAmount.setText(String.valueOf(ownCost));
                tvResidentHosMoneyTotal.setText(String.valueOf(totCost));
                tvResidentHosBalance.setText(String.valueOf(freeCost));
                tvResidentHosDailyQuota.setText(String.valueOf(dayLimit));
                tvResidentHosDailyQuotaTotal.setText(String.valueOf(limitTot));
                tvResidentHosPublicPayAmount.setText(String.valueOf(limitOvertop));
            }

        }

    }

    /**
     * @Description:更新UI状态
     */
    private void updateEmptyState() {
        // With at least one record the scroll area is shown and ivBack hidden. With none, ivBack
        // is shown in place of the details.
        if (residentBeans.size() > 0) {
            nestedScroll.setVisibility(View.VISIBLE);
            ivBack.setVisibility(View.GONE);
        } else {
            nestedScroll.setVisibility(View.GONE);
            ivBack.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.inpatients_hospital_information_fragment;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        // Loads here only if the hint was already true when the view was built; otherwise
        // setUserVisibleHint loads later.
        if(getUserVisibleHint()) {
            initData();
        }
    }

    /**
     * Only stores the values. The views change on the next initData or fillViews call.
     */
    public void setParams(String inpatientNo, String json) {
        this.inpatientNo = inpatientNo;
        this.json = json;
    }

    /**
     * Replaces the data and redraws at once. fillViews writes to the bound views directly, so this
     * needs a live view binding.
     */
    public void reloadWith(String inpatientNo, String json) {
        setParams(inpatientNo, json);
        fillViews();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Makes the next view re-read the arguments and recreate the list in initData.
        loaded = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // isVisible() is false until the view exists and is shown, so a hint that arrives
            // before the view is created leaves loading to initView.
            if(isVisible()) {
                initData();
            }
        }
    }
}
