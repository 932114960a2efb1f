/*
 * Shows one inpatient's medical record as a read-only form of labelled rows and text boxes, for
 * the inpatient number passed in the fragment arguments. Loading starts from initView or
 * setUserVisibleHint once the fragment is both user-visible and has its view. loadData does
 * one-time setup per view, then loadRecord sends a ResidentRecordRequest. On success the callback
 * stores the returned bean in recordList, fillRecordFields copies each of its fields into a bound
 * view, and refreshVisibility switches between the form and the ivBack image. The loadVisible flag
 * is cleared in onDestroyView, so a recreated view repeats the setup.
 */
package com.hr.deanoffice.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.ResidentWorkstationBean;
import com.hr.deanoffice.net.request.ResidentRecordRequest;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.parent.base.BaseFragment;
import com.hr.deanoffice.ui.view.View.CustomLinearLayout;
import com.hr.deanoffice.common.util.ToastUtils;

import java.util.ArrayList;

import rx.functions.Action1;

/**
 * Every field below is bound by ButterKnife to the layout returned by getLayoutId, so these views
 * can only be used after the view has been created and bound.
 */
public class ResidentDoctorMedicalRecordHomeFragment extends BaseFragment {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.resident_name)
    CustomLinearLayout residentName;
    @BindView(R.id.resident_medical_insurance_number)
    CustomLinearLayout residentMedicalInsuranceNumber;
    @BindView(R.id.resident_birthday)
    CustomLinearLayout residentBirthday;
    @BindView(R.id.resident_id_card)
    CustomLinearLayout residentIdCard;
    @BindView(R.id.tv_resident_sexboy)
    TextView tvResidentSexboy;
    @BindView(R.id.tv_resident_sexgirl)
    TextView tvResidentSexgirl;
    @BindView(R.id.resident_marital_status)
    CustomLinearLayout residentMaritalStatus;
    @BindView(R.id.resident_ethnic)
    CustomLinearLayout residentEthnic;
    @BindView(R.id.resident_country_ofCitizenship)
    CustomLinearLayout residentCountryOfCitizenship;
    @BindView(R.id.resident_patient_occupation)
    CustomLinearLayout residentPatientOccupation;
    @BindView(R.id.et_resident_place_of_birth)
    EditText etResidentPlaceOfBirth;
    @BindView(R.id.resident_work_phone)
    CustomLinearLayout residentWorkPhone;
    @BindView(R.id.resident_work_place_zip_code)
    CustomLinearLayout residentWorkPlaceZipCode;
    @BindView(R.id.et_resident_work_place)
    EditText etResidentWorkPlace;
    @BindView(R.id.resident_family_phone)
    CustomLinearLayout residentFamilyPhone;
    @BindView(R.id.resident_family_place_zip_code)
    CustomLinearLayout residentFamilyPlaceZipCode;
    @BindView(R.id.et_resident_account_address)
    EditText etResidentAccountAddress;
    @BindView(R.id.resident_contacts)
    CustomLinearLayout residentContacts;
    @BindView(R.id.resident_contact_relationship)
    CustomLinearLayout residentContactRelationship;
    @BindView(R.id.resident_contact_number)
    CustomLinearLayout residentContactNumber;
    @BindView(R.id.et_resident_contact_address)
    EditText etResidentContactAddress;
    @BindView(R.id.resident_admission_time)
    CustomLinearLayout residentAdmissionTime;
    @BindView(R.id.resident_admission_department)
    CustomLinearLayout residentAdmissionDepartment;
    @BindView(R.id.resident_ward_area)
    CustomLinearLayout residentWardArea;
    @BindView(R.id.resident_preoperative_hospital_days)
    CustomLinearLayout residentPreoperativeHospitalDays;
    @BindView(R.id.resident_transfer_branch_time)
    CustomLinearLayout residentTransferBranchTime;
    @BindView(R.id.resident_transfer_branch_department)
    CustomLinearLayout residentTransferBranchDepartment;
    @BindView(R.id.resident_transfer_branch_area)
    CustomLinearLayout residentTransferBranchArea;
    @BindView(R.id.resident_preoperative_transfer_branch)
    CustomLinearLayout residentPreoperativeTransferBranch;
    @BindView(R.id.resident_discharge_time)
    CustomLinearLayout residentDischargeTime;
    @BindView(R.id.resident_discharge_department)
    CustomLinearLayout residentDischargeDepartment;
    @BindView(R.id.resident_discharge_area)
    CustomLinearLayout residentDischargeArea;
    @BindView(R.id.resident_discharge_hospital_days)
    CustomLinearLayout residentDischargeHospitalDays;
    @BindView(R.id.resident_detach_time)
    CustomLinearLayout residentDetachTime;
    @BindView(R.id.et_resident_detach_reason)
    EditText etResidentDetachReason;
    @BindView(R.id.resident_director)
    CustomLinearLayout residentDirector;
    @BindView(R.id.resident_chief_physician)
    CustomLinearLayout residentChiefPhysician;
    @BindView(R.id.resident_doctor)
    CustomLinearLayout residentDoctor;
    @BindView(R.id.resident_resident_physician)
    CustomLinearLayout residentResidentPhysician;
    @BindView(R.id.resident_study_doctor)
    CustomLinearLayout residentStudyDoctor;
    @BindView(R.id.resident_graduate_student_intern)
    CustomLinearLayout residentGraduateStudentIntern;
    @BindView(R.id.et_resident_outpatient_diagnosis)
    EditText etResidentOutpatientDiagnosis;
    @BindView(R.id.resident_admission_status)
    CustomLinearLayout residentAdmissionStatus;
    @BindView(R.id.resident_admission_confirm_time)
    CustomLinearLayout residentAdmissionConfirmTime;
    @BindView(R.id.et_resident_admission_diagnosis)
    EditText etResidentAdmissionDiagnosis;
    @BindView(R.id.et_resident_discharge_diagnosis1)
    EditText etResidentDischargeDiagnosis1;
    @BindView(R.id.et_resident_discharge_diagnosis2)
    EditText etResidentDischargeDiagnosis2;
    @BindView(R.id.et_resident_discharge_diagnosis3)
    EditText etResidentDischargeDiagnosis3;
    @BindView(R.id.bt_application)
    Button bt_application;
    @BindView(R.id.nestedScroll)
    NestedScrollView nestedScroll;

    // 是否已经load过
    private boolean loadVisible = false;
    /**
     * Holds at most one record, because loadRecord clears it before adding the single result;
     * refreshVisibility treats an empty list as the no-record state.
     */
    private ArrayList<ResidentWorkstationBean> recordList;
    /**
     * Stays null when the fragment has no arguments; it is passed to the request unchanged either
     * way.
     */
    private String inpatientNo;
    /**
     * Taken again on every loadData call, and used both as the request's context and for drawable
     * lookups in fillRecordFields.
     */
    private BaseActivity activity;

    @Override
    protected int getLayoutId() {
        return R.layout.item_resident_patientmedicalrecord;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // When the hint is false here, nothing loads yet; setUserVisibleHint triggers the load
        // later, once the fragment becomes visible to the user.
        if (getUserVisibleHint()) {
            loadData();
        }
    }

    // 首次加载时初始化参数, 每次都请求数据
    private void loadData() {
        // Read before the first-load check, so a repeated load also picks up the current host
        // activity.
        activity = (BaseActivity) getActivity();
        // Setup runs only once per created view: it shows the application button, starts an empty
        // list and reads the inpatient number.
        if (!loadVisible) {
            bt_application.setVisibility(View.VISIBLE);
            recordList = new ArrayList<>();
            Bundle arguments = getArguments();
            if (arguments != null) {
                // A missing "inpatientNo" key gives null, which is still sent to the request.
                inpatientNo = arguments.getString("inpatientNo");
            }
        }
        // Set after setup but before the request, so every later visible switch skips setup and
        // only fetches the record again.
        loadVisible = true;
        loadRecord();
    }

    @Override
    public void onDestroyView() {
        // Clearing loadVisible after the view is gone means the next created view runs the setup
        // block again, including showing the button on the new Button instance.
        super.onDestroyView();
        // 视图销毁时区分懒加载一次
        loadVisible = false;
    }

    @OnClick({R.id.bt_application})
    public void onViewClicked() {
        // Uses the static activity in BaseFragment rather than this fragment's activity field, so
        // it also works when loadData has not run yet.
        ToastUtils.show(BaseFragment.activity.getResources().getString(R.string.work_in_progress));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {//当切换fragment时调用
        super.setUserVisibleHint(isVisibleToUser);
        // isVisible() is false until the view exists, which keeps this path from reaching the
        // bound views before initView, where the first load happens instead.
        if (isVisibleToUser && isVisible()) {
            loadData();
        }
    }

    private void loadRecord() {
        // Ensures the list exists before either callback reads or clears it.
        if (recordList == null) {
            recordList = new ArrayList<>();
        }
        // The error callback receives a plain Object that is cast to Integer; only code 1 leads to
        // a visibility refresh.
        new ResidentRecordRequest(activity, inpatientNo, new Action1() {
            @Override
            public void call(Object error) {
                // With code 1 the screen follows the current list: if an earlier load left a
                // record it stays shown, and if the list is empty the ivBack image replaces the
                // form. Other codes leave the views as they are.
                if (((Integer) error).intValue() == 1) {
                    refreshVisibility();
                }
            }
        }).execute(new Action1<ResidentWorkstationBean>() {
            @Override
            public void call(ResidentWorkstationBean data) {
                // Clearing first drops any record from a previous load; with a null result the
                // list stays empty, fillRecordFields returns early and refreshVisibility shows the
                // ivBack image.
                recordList.clear();
                if (data != null) {
                    recordList.add(data);
                }
                // Fields are filled before the form is made visible, so the scroll view never
                // shows an unfilled layout after a successful response.
                fillRecordFields();
                refreshVisibility();
            }
        });
    }

    private void fillRecordFields() {
        // Returning early leaves whatever text the views already had, so an empty result never
        // blanks a form that was filled before; it is hidden by refreshVisibility instead.
        if (recordList == null || recordList.size() <= 0) {
            return;
        }
        ResidentWorkstationBean record = recordList.get(0);
        if (record == null) {
            return;
        }
        // Each getter result is read into a local first and may be null; valueOrBlank turns a null
        // into a single space before it reaches a view.
        String name = record.getName();
        String siNo = record.getSiNo();
        String birth = record.getBirth();
        String idNo = record.getIdNo();
        String strSex = record.getStrSex();
        String strMarriage = record.getStrMarriage();
        String strFolk = record.getStrFolk();
        String strNation = record.getStrNation();
        String strProfeesion = record.getStrProfeesion();
        String birthPlace = record.getBirthPlace();
        String jobPhone = record.getJobPhone();
        String jobPost = record.getJobPost();
        String jobAddress = record.getJobAddress();
        String homePhone = record.getHomePhone();
        String homePost = record.getHomePost();
        String houseHold = record.getHouseHold();
        String link = record.getLink();
        String strLinkRelation = record.getStrLinkRelation();
        String linkPhone = record.getLinkPhone();
        String linkAddress = record.getLinkAddress();
        String inTime = record.getInTime();
        String strInDept = record.getStrInDept();
        String strInNation = record.getStrInNation();
        String opDay = record.getOpDay();
        String tranTime = record.getTranTime();
        String strTranDept = record.getStrTranDept();
        String strTranNation = record.getStrTranNation();
        String strAgainTranDept = record.getStrAgainTranDept();
        String outTime = record.getOutTime();
        String strOutDept = record.getStrOutDept();
        String strOutNation = record.getStrOutNation();
        String inpatientDay = record.getInpatientDay();
        String deathTime = record.getDeathTime();
        String deathReson = record.getDeathReson();
        String strDeptHead = record.getStrDeptHead();
        String strChiefDoc = record.getStrChiefDoc();
        String strAttendingDoc = record.getStrAttendingDoc();
        String strInpatientDoc = record.getStrInpatientDoc();
        String strRefresherDoc = record.getStrRefresherDoc();
        String strGraduateIntern = record.getStrGraduateIntern();
        String outPatientDiag = record.getOutPatientDiag();
        String inStateName = record.getInStateName();
        String diagTime = record.getDiagTime();
        String inDiag = record.getInDiag();
        String diag1 = record.getDiag1();
        String diag2 = record.getDiag2();
        String diag3 = record.getDiag3();
        residentName.setCenterText(valueOrBlank(name));
        residentMedicalInsuranceNumber.setCenterText(valueOrBlank(siNo));
        residentBirthday.setCenterText(valueOrBlank(birth));
        residentIdCard.setCenterText(valueOrBlank(idNo));
        // An exact match with "男" checks the first sex option and unchecks the second. Any other
        // non-empty value checks the second option, and a null or empty value unchecks both.
        if (!TextUtils.isEmpty(strSex)) {
            if (TextUtils.equals(strSex, "男")) {
                tvResidentSexboy.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R.drawable.sex_checked), null, null, null);
                tvResidentSexgirl.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R.drawable.sex_unchecked), null, null, null);
            } else {
                tvResidentSexgirl.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R.drawable.sex_checked), null, null, null);
                tvResidentSexboy.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R.drawable.sex_unchecked), null, null, null);
            }
        } else {
            tvResidentSexboy.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R.drawable.sex_unchecked), null, null, null);
            tvResidentSexgirl.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R.drawable.sex_unchecked), null, null, null);
        }
        residentMaritalStatus.setCenterText(valueOrBlank(strMarriage));
        residentEthnic.setCenterText(valueOrBlank(strFolk));
        residentCountryOfCitizenship.setCenterText(valueOrBlank(strNation));
        residentPatientOccupation.setCenterText(valueOrBlank(strProfeesion));
        // The free-text parts of the record, such as addresses and diagnoses, go into EditText
        // boxes through setText, while short values go into the centre text of CustomLinearLayout
        // rows.
        etResidentPlaceOfBirth.setText(valueOrBlank(birthPlace));
        residentWorkPhone.setCenterText(valueOrBlank(jobPhone));
        residentWorkPlaceZipCode.setCenterText(valueOrBlank(jobPost));
        etResidentWorkPlace.setText(valueOrBlank(jobAddress));
        residentFamilyPhone.setCenterText(valueOrBlank(homePhone));
        residentFamilyPlaceZipCode.setCenterText(valueOrBlank(homePost));
        etResidentAccountAddress.setText(valueOrBlank(houseHold));
        residentContacts.setCenterText(valueOrBlank(link));
        residentContactRelationship.setCenterText(valueOrBlank(strLinkRelation));
        residentContactNumber.setCenterText(valueOrBlank(linkPhone));
        etResidentContactAddress.setText(valueOrBlank(linkAddress));
        residentAdmissionTime.setCenterText(valueOrBlank(inTime));
        residentAdmissionDepartment.setCenterText(valueOrBlank(strInDept));
        // Ward area, transfer area and discharge area are filled from the getters with "Nation" in
        // their names, as they appear on the bean.
        residentWardArea.setCenterText(valueOrBlank(strInNation));
        residentPreoperativeHospitalDays.setCenterText(valueOrBlank(opDay));
        residentTransferBranchTime.setCenterText(valueOrBlank(tranTime));
        residentTransferBranchDepartment.setCenterText(valueOrBlank(strTranDept));
        residentTransferBranchArea.setCenterText(valueOrBlank(strTranNation));
        residentPreoperativeTransferBranch.setCenterText(valueOrBlank(strAgainTranDept));
        residentDischargeTime.setCenterText(valueOrBlank(outTime));
        residentDischargeDepartment.setCenterText(valueOrBlank(strOutDept));
        residentDischargeArea.setCenterText(valueOrBlank(strOutNation));
        residentDischargeHospitalDays.setCenterText(valueOrBlank(inpatientDay));
        // The detach time and reason rows are filled from the bean's deathTime and deathReson
        // values.
        residentDetachTime.setCenterText(valueOrBlank(deathTime));
        etResidentDetachReason.setText(valueOrBlank(deathReson));
        residentDirector.setCenterText(valueOrBlank(strDeptHead));
        residentChiefPhysician.setCenterText(valueOrBlank(strChiefDoc));
        residentDoctor.setCenterText(valueOrBlank(strAttendingDoc));
        residentResidentPhysician.setCenterText(valueOrBlank(strInpatientDoc));
        residentStudyDoctor.setCenterText(valueOrBlank(strRefresherDoc));
        residentGraduateStudentIntern.setCenterText(valueOrBlank(strGraduateIntern));
        etResidentOutpatientDiagnosis.setText(valueOrBlank(outPatientDiag));
        residentAdmissionStatus.setCenterText(valueOrBlank(inStateName));
        residentAdmissionConfirmTime.setCenterText(valueOrBlank(diagTime));
        etResidentAdmissionDiagnosis.setText(valueOrBlank(inDiag));
        // The three discharge diagnosis boxes map one to one onto diag1, diag2 and diag3; a null
        // value in any of them shows a single space.
        etResidentDischargeDiagnosis1.setText(valueOrBlank(diag1));
        etResidentDischargeDiagnosis2.setText(valueOrBlank(diag2));
        etResidentDischargeDiagnosis3.setText(valueOrBlank(diag3));
    }

    private String valueOrBlank(String input) {
        // A null becomes a single space, while an empty string is passed through unchanged; for
        // example null gives " " and "" stays "".
        return input == null ? " " : input;
    }

    private void refreshVisibility() {
        // For example, after a success with a record the size is 1, so the form is shown and
        // ivBack is hidden. After a null result the size is 0, so ivBack is shown and the form is
        // gone.
        if (recordList.size() > 0) {
            ivBack.setVisibility(View.GONE);
            nestedScroll.setVisibility(View.VISIBLE);
        } else {
            ivBack.setVisibility(View.VISIBLE);
            nestedScroll.setVisibility(View.GONE);
        }
    }
}
