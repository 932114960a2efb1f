/*
 * Shows the details of one historical surgery record. init reads the record id and clinic code
 * from the launching Intent, wires five vertical lists to their adapters and then calls
 * requestSurgeryDetails. On success the response replaces detailList, and bindSurgeryDetails
 * renders only its first bean. The diagnosis, operation, assistant, wash-nurse and tour-nurse
 * sub-lists become numbered label/value rows in the RecyclerViews, and the other bean fields go
 * into CustomLinearLayout rows as text. updateEmptyState then shows either the scrolling content
 * or ivBack, and both request callbacks check nestedScroll for null before touching any view.
 */
package com.hr.deanoffice.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.Child;
import com.hr.deanoffice.bean.ResidentWorkstationBean;
import com.hr.deanoffice.net.request.DataRequest;
import com.hr.deanoffice.ui.adapter.ResidentHistoricalSurgeryDetailsAdapter;
import com.hr.deanoffice.ui.view.View.CustomLinearLayout;

import com.hr.deanoffice.parent.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import rx.functions.Action1;

/**
 * 手术详情
 */
public class SurgicalAppointPatientsHistoricalSurgeryDetailsActivity extends BaseActivity {

    @BindView(R.id.tv_Title)
    TextView tvTitle;
    /**
     * Shown in place of the content when detailList is empty and hidden when it has items; see
     * updateEmptyState.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.root_ll)
    RelativeLayout rootLl;
    /**
     * Holds all detail rows; its visibility is toggled by updateEmptyState, and the request
     * callbacks also use it as the null check before touching views.
     */
    @BindView(R.id.nested_scroll)
    NestedScrollView nestedScroll;
    @BindView(R.id.ry_resident_preoperative_diagnosis)
    RecyclerView ryResidentPreoperativeDiagnosis;
    @BindView(R.id.ry_resident_surgery_name)
    RecyclerView ryResidentSurgeryName;
    /**
     * Shows diagnosisFlag from bindSurgeryDetails: 否 when the last diagnosis has an ICD code, 是
     * when it has none, and a blank when there are no diagnoses.
     */
    @BindView(R.id.ll_resident_custom_diagnosis)
    CustomLinearLayout llResidentCustomDiagnosis;
    /**
     * Shows operationFlag, built like diagnosisFlag but from the item id of the last operation
     * entry.
     */
    @BindView(R.id.ll_resident_custom_surgery)
    CustomLinearLayout llResidentCustomSurgery;
    @BindView(R.id.ll_resident_surgical_scale)
    CustomLinearLayout llResidentSurgicalScale;
    @BindView(R.id.ll_resident_surgery_classification)
    CustomLinearLayout llResidentSurgeryClassification;
    @BindView(R.id.ll_resident_operating_table_type)
    CustomLinearLayout llResidentOperatingTableType;
    @BindView(R.id.ll_resident_type_anesthesia)
    CustomLinearLayout llResidentTypeAnesthesia;
    @BindView(R.id.ll_resident_house_name)
    CustomLinearLayout llResidentHouseName;
    @BindView(R.id.ll_resident_appointment)
    CustomLinearLayout llResidentAppointment;
    @BindView(R.id.ll_resident_appointment_time)
    CustomLinearLayout llResidentAppointmentTime;
    @BindView(R.id.ll_resident_surgical_position)
    CustomLinearLayout llResidentSurgicalPosition;
    @BindView(R.id.ll_resident_surgery_dept)
    CustomLinearLayout llResidentSurgeryDept;
    @BindView(R.id.ll_resident_surgery_doctor)
    CustomLinearLayout llResidentSurgeryDoctor;
    @BindView(R.id.ll_resident_guiding_doctor)
    CustomLinearLayout llResidentGuidingDoctor;
    @BindView(R.id.ll_resident_approving_doctor)
    CustomLinearLayout llResidentApprovingDoctor;
    @BindView(R.id.ll_resident_approving_doctor_num)
    CustomLinearLayout llResidentApprovingDoctorNum;
    @BindView(R.id.ry_resident_surgery_assistant)
    RecyclerView ryResidentSurgeryAssistant;
    @BindView(R.id.ll_resident_circuit_nurse)
    CustomLinearLayout llResidentCircuitNurse;
    @BindView(R.id.ll_resident_circuit_nurse_num)
    CustomLinearLayout llResidentCircuitNurseNum;
    @BindView(R.id.ll_resident_anesthesia)
    CustomLinearLayout llResidentAnesthesia;
    @BindView(R.id.ry_resident_surgery_washing_hands_nurse)
    RecyclerView ryResidentSurgeryWashingHandsNurse;
    @BindView(R.id.ll_resident_wash_nurse_num)
    CustomLinearLayout llResidentWashNurseNum;
    @BindView(R.id.ry_resident_surgery_tour_nurse)
    RecyclerView ryResidentSurgeryTourNurse;
    @BindView(R.id.ll_resident_help_nurse_num)
    CustomLinearLayout llResidentHelpNurseNum;
    @BindView(R.id.ll_resident_surgery_cutting_type)
    CustomLinearLayout llResidentSurgeryCuttingType;
    @BindView(R.id.ll_resident_surgery_type_of_infection)
    CustomLinearLayout llResidentSurgeryTypeOfInfection;
    @BindView(R.id.ll_resident_surgery_executive_department)
    CustomLinearLayout llResidentSurgeryExecutiveDepartment;
    @BindView(R.id.ll_resident_surgery_house_num)
    CustomLinearLayout llResidentSurgeryHouseNum;
    @BindView(R.id.ll_resident_surgery_blood_type)
    CustomLinearLayout llResidentSurgeryBloodType;
    @BindView(R.id.ll_resident_surgery_starting_time)
    CustomLinearLayout llResidentSurgeryStartingTime;
    @BindView(R.id.ll_resident_surgery_end_date)
    CustomLinearLayout llResidentSurgeryEndDate;
    @BindView(R.id.ll_resident_surgery_blood_components)
    CustomLinearLayout llResidentSurgeryBloodComponents;
    @BindView(R.id.ll_resident_surgery_with_blood)
    CustomLinearLayout llResidentSurgeryWithBlood;
    @BindView(R.id.ll_resident_surgery_unit)
    CustomLinearLayout llResidentSurgeryUnit;
    @BindView(R.id.ll_resident_surgery_preoperative_blood_pressure)
    CustomLinearLayout llResidentSurgeryPreoperativeBloodPressure;
    @BindView(R.id.ll_resident_surgery_postoperative_blood_pressure)
    CustomLinearLayout llResidentSurgeryPostoperativeBloodPressure;
    @BindView(R.id.ll_resident_surgery_before)
    CustomLinearLayout llResidentSurgeryBefore;
    @BindView(R.id.ll_resident_surgery_after)
    CustomLinearLayout llResidentSurgeryAfter;
    @BindView(R.id.ll_resident_surgery_iscritical)
    CustomLinearLayout llResidentSurgeryIscritical;
    @BindView(R.id.ll_resident_surgery_isolated)
    CustomLinearLayout llResidentSurgeryIsolated;
    @BindView(R.id.ll_resident_surgery_bacteria)
    CustomLinearLayout llResidentSurgeryBacteria;
    @BindView(R.id.ll_resident_surgery_preoperative_pulse)
    CustomLinearLayout llResidentSurgeryPreoperativePulse;
    @BindView(R.id.ll_resident_surgery_charged)
    CustomLinearLayout llResidentSurgeryCharged;
    @BindView(R.id.ll_resident_surgery_infected)
    CustomLinearLayout llResidentSurgeryInfected;
    @BindView(R.id.ll_resident_surgery_postoperative_pulse)
    CustomLinearLayout llResidentSurgeryPostoperativePulse;
    @BindView(R.id.ll_resident_surgery_acne_number)
    CustomLinearLayout llResidentSurgeryAcneNumber;
    @BindView(R.id.rl_resident_search)
    RelativeLayout rlResidentSearch;
    @BindView(R.id.rl_resident_select)
    RelativeLayout rlResidentSelect;

    /**
     * Read from the "id" Intent extra in init and sent as the "id" request parameter.
     */
    private String surgeryId;
    /**
     * Read from the "cliniCode" extra in init and sent under the different key "clinicNo".
     */
    private String clinicCode;
    /**
     * Created empty in init before the request runs, so updateEmptyState can read its size even if
     * the status callback fires before any data arrives. Only index 0 is ever displayed.
     */
    private ArrayList<ResidentWorkstationBean> detailList;

    /**
     * One adapter per RecyclerView. Each is built in init on the matching item list below, and
     * bindSurgeryDetails appends to that same list and then calls notifyDataSetChanged.
     */
    private ResidentHistoricalSurgeryDetailsAdapter diagnosisAdapter;
    private ResidentHistoricalSurgeryDetailsAdapter operationAdapter;
    private ResidentHistoricalSurgeryDetailsAdapter assistantAdapter;
    private ResidentHistoricalSurgeryDetailsAdapter washNurseAdapter;
    private ResidentHistoricalSurgeryDetailsAdapter tourNurseAdapter;
    /**
     * Rows of label/value pairs held in Child objects: the username holds the numbered label and
     * the groupName holds the displayed value.
     */
    private ArrayList<Child> diagnosisItems;
    private ArrayList<Child> operationItems;
    private ArrayList<Child> assistantItems;
    private ArrayList<Child> washNurseItems;
    private ArrayList<Child> tourNurseItems;

    /**
     * Fetches the record for surgeryId and clinicCode. Two callbacks are involved: the one passed
     * to the constructor receives a status value, and the one passed to execute receives the
     * parsed list of beans.
     */
    private void requestSurgeryDetails() {
        Map<String, Object> params = new HashMap<>();
        params.put("id", surgeryId);
        params.put("clinicNo", clinicCode);

        // The status value must be an Integer, because it is cast without a check. A value of 1
        // only refreshes the empty state from whatever detailList currently holds.
        DataRequest requen = new DataRequest(context, params, 3, new Action1() {
            @Override
            public void call(Object o) {
                if ((Integer) o == 1) {
                    // Returns before touching views when the bound scroll view is null.
                    if (nestedScroll == null) return;
                    updateEmptyState();
                }
            }
        });

        requen.execute(new Action1<ArrayList<ResidentWorkstationBean>>() {
            @Override
            public void call(ArrayList<ResidentWorkstationBean> data) {
                // Clearing first means a null or empty response leaves detailList empty.
                // updateEmptyState then shows ivBack instead of the content.
                detailList.clear();
                if (data != null && data.size() > 0) {
                    detailList.addAll(data);
                }
                // detailList is already updated at this point; only the view work is skipped when
                // the binding is null.
                if (nestedScroll == null) return;
                // Binding runs before updateEmptyState, so the rows are filled before the scroll
                // view is made visible.
                bindSurgeryDetails();
                updateEmptyState();
            }
        });
    }

    /**
     * Maps a flag string to display text. Null or "" gives a single space, "0" gives 否, and any
     * other value gives 是, so "1" and "2" both show 是.
     */
    private String formatYesNo(String value) {
        if (TextUtils.isEmpty(value)) {
            return " ";
        }
        return TextUtils.equals("0", value) ? "否" : "是";
    }

    /**
     * Turns null into a single space so the row always receives a non-null string. An empty string
     * passes through unchanged.
     */
    private String nonNullText(String value) {
        return value == null ? " " : value;
    }

    /**
     * Renders only detailList.get(0). It returns early when the list is empty or the first entry
     * is null, leaving every row and list as it was.
     */
    private void bindSurgeryDetails() {
        if (detailList == null || detailList.size() <= 0) {
            return;
        }
        ResidentWorkstationBean data = detailList.get(0);
        if (data == null) {
            return;
        }

        String execDeptName = data.getExecDeptName();
        //术前诊断
        String diagnosisFlag = null;
        // With no diagnoses, the else branch adds a single unnumbered placeholder row, so the list
        // is never shown with zero rows.
        ArrayList<ResidentWorkstationBean> diagNameList = data.getDiagNameList();
        if (diagNameList != null && diagNameList.size() > 0) {
            for (int i = 0; i < diagNameList.size(); i++) {
                ResidentWorkstationBean bean = diagNameList.get(i);
                String diagName = bean.getDiagName();
                Child child = new Child();
                if (diagName != null) {
                    // Labels are numbered from 1 by position, so the third entry is labelled
                    // 术前诊断3. A null name shows as an empty value but keeps its numbered row.
                    child.setUsername("术前诊断" + (i + 1));
                    child.setGroupName(diagName);
                } else {
                    child.setUsername("术前诊断" + (i + 1));
                    child.setGroupName("");
                }
                diagnosisItems.add(child);
                // The flag is reassigned on every pass, so the shown value comes from the last
                // entry alone. For example, the first entry with a code and the second without
                // gives 是.
                String icdCode = bean.getIcdCode();
                // a diagnosis without an ICD code is a custom one
                diagnosisFlag = !TextUtils.isEmpty(icdCode) ? "否" : "是";
            }
        } else {
            Child child1 = new Child();
            child1.setUsername("术前诊断");
            child1.setGroupName("");
            diagnosisItems.add(child1);
            // An empty flag here reaches the custom-diagnosis row as "", because nonNullText keeps
            // empty strings and only replaces null.
            diagnosisFlag = "";
        }
        // Notifies only after all rows have been appended, so the list redraws once.
        diagnosisAdapter.notifyDataSetChanged();

        //手术名称
        String operationFlag = null;
        // Same pattern as the diagnoses: numbered 手术名称 rows, a single placeholder row when the
        // list is missing or empty, and a flag taken from the last entry.
        ArrayList<ResidentWorkstationBean> opNameList = data.getOpNameList();
        if (opNameList != null && opNameList.size() > 0) {
            for (int i = 0; i < opNameList.size(); i++) {
                ResidentWorkstationBean bean = opNameList.get(i);
                String itemName = bean.getItemName();
                Child child = new Child();
                if (itemName != null) {
                    child.setUsername("手术名称" + (i + 1));
                    child.setGroupName(itemName);
                } else {
                    child.setUsername("手术名称" + (i + 1));
                    child.setGroupName("");
                }
                operationItems.add(child);
                // A non-empty item id gives 否 and an empty or null one gives 是; only the final
                // entry's value survives the loop.
                String itemId = bean.getItemId();
                // an operation without an item id is a custom one
                operationFlag = !TextUtils.isEmpty(itemId) ? "否" : "是";
            }
        } else {
            // The placeholder row has no number, unlike the rows built in the loop.
            Child child1 = new Child();
            child1.setUsername("手术名称");
            child1.setGroupName("");
            operationItems.add(child1);
            operationFlag = "";
        }
        operationAdapter.notifyDataSetChanged();

        // The scalar fields are read up front and written to their rows in one block after the
        // lists are filled; their order of writing has no effect on the result.
        String degreeName = data.getDegreeName();
        String opTypeName = data.getOpTypeName();
        String consoleTypeName = data.getConsoleTypeName();
        String anesTypeName = data.getAnesTypeName();
        String aneWayName = data.getAneWayName();
        String preDate = data.getPreDate();
        String duration = data.getDuration();
        String opertionpositionName = data.getOpertionpositionName();
        String opDoctordeptName = data.getOpDoctordeptName();
        String opDoctorName = data.getOpDoctorName();
        String guiDoctorName = data.getGuiDoctorName();
        String isneedacco = data.getIsneedacco();
        String accoNurse = data.getAccoNurse();
        String isneedprep = data.getIsneedprep();
        String prepNurse = data.getPrepNurse();
        String helperNum = data.getHelperNum();
        String washNurse = data.getWashNurse();
        String inciTypeName = data.getInciTypeName();
        String infectTypeName = data.getInfectTypeName();
        String opsNote = data.getOpsNote();
        String clinical = data.getClinical();
        String contraindication = data.getContraindication();
        String indication = data.getIndication();
        String stitution = data.getStitution();
        String preparation = data.getPreparation();
        String complication = data.getComplication();
        String relaName = data.getRelaName();
        String folk = data.getFolk();
        String folkComment = data.getFolkComment();
        String isneedpathology = data.getIsneedpathology();
        String isautoblood = data.getIsautoblood();
        String isheavy = data.getIsheavy();
        String isurgent = data.getIsurgent();
        String isgerm = data.getIsgerm();
        String isspecial = data.getIsspecial();
        String applyRemark = data.getApplyRemark();
        String isownexpense = data.getIsownexpense();
        String applyDoctorName = data.getApplyDoctorName();
        String applyDate = data.getApplyDate();

        //助手集合
        ArrayList<ResidentWorkstationBean> zsDocList = data.getZsDocList();
        // Assistants become rows labelled 助手1, 助手2 and so on, using each entry's emplName. No flag
        // is derived from this list.
        if (zsDocList != null && zsDocList.size() > 0) {
            for (int i = 0; i < zsDocList.size(); i++) {
                ResidentWorkstationBean bean = zsDocList.get(i);
                String emplName = bean.getEmplName();
                Child child = new Child();
                if (emplName != null) {
                    child.setUsername("助手" + (i + 1));
                    child.setGroupName(emplName);
                } else {
                    child.setUsername("助手" + (i + 1));
                    child.setGroupName("");
                }
                assistantItems.add(child);
            }
        } else {
            // With no assistants, a single unnumbered 助手 row with an empty value is added.
            Child child1 = new Child();
            child1.setUsername("助手");
            child1.setGroupName("");
            assistantItems.add(child1);
        }
        assistantAdapter.notifyDataSetChanged();

        //洗手护士集合
        ArrayList<ResidentWorkstationBean> xiShouList = data.getXiShouList();
        // Wash nurses follow the assistant pattern with 洗手护士 labels and the emplName value.
        if (xiShouList != null && xiShouList.size() > 0) {
            for (int i = 0; i < xiShouList.size(); i++) {
                ResidentWorkstationBean bean = xiShouList.get(i);
                String emplName = bean.getEmplName();
                Child child = new Child();
                if (emplName != null) {
                    child.setUsername("洗手护士" + (i + 1));
                    child.setGroupName(emplName);
                } else {
                    child.setUsername("洗手护士" + (i + 1));
                    child.setGroupName("");
                }
                washNurseItems.add(child);
            }
        } else {
            Child child1 = new Child();
            child1.setUsername("洗手护士");
            child1.setGroupName("");
            washNurseItems.add(child1);
        }
        washNurseAdapter.notifyDataSetChanged();

        //巡回护士集合
        ArrayList<ResidentWorkstationBean> xunHuiList = data.getXunHuiList();
        // Tour nurses follow the same pattern with 巡回护士 labels.
        if (xunHuiList != null && xunHuiList.size() > 0) {
            for (int i = 0; i < xunHuiList.size(); i++) {
                ResidentWorkstationBean bean = xunHuiList.get(i);
                String emplName = bean.getEmplName();
                Child child = new Child();
                if (emplName != null) {
                    child.setUsername("巡回护士" + (i + 1));
                    child.setGroupName(emplName);
                } else {
                    child.setUsername("巡回护士" + (i + 1));
                    child.setGroupName("");
                }
                tourNurseItems.add(child);
            }
        } else {
            Child child1 = new Child();
            child1.setUsername("巡回护士");
            child1.setGroupName("");
            tourNurseItems.add(child1);
        }
        tourNurseAdapter.notifyDataSetChanged();

        // Plain text rows are wrapped in nonNullText. Each row receives the bean field passed on
        // its line, which is the only link between a row and its data.
        llResidentHouseName.setCenterText(nonNullText(execDeptName));
        // These two rows show the flags derived from the loops above rather than raw bean fields.
        llResidentCustomSurgery.setCenterText(nonNullText(operationFlag));
        llResidentCustomDiagnosis.setCenterText(nonNullText(diagnosisFlag));
        llResidentSurgicalScale.setCenterText(nonNullText(degreeName));
        llResidentSurgeryClassification.setCenterText(nonNullText(opTypeName));
        llResidentOperatingTableType.setCenterText(nonNullText(consoleTypeName));
        llResidentTypeAnesthesia.setCenterText(nonNullText(anesTypeName));
        llResidentAnesthesia.setCenterText(nonNullText(aneWayName));
        llResidentAppointment.setCenterText(nonNullText(preDate));
        llResidentAppointmentTime.setCenterText(nonNullText(duration));
        llResidentSurgicalPosition.setCenterText(nonNullText(opertionpositionName));
        llResidentSurgeryDept.setCenterText(nonNullText(opDoctordeptName));
        llResidentSurgeryDoctor.setCenterText(nonNullText(opDoctorName));
        llResidentGuidingDoctor.setCenterText(nonNullText(guiDoctorName));
        llResidentApprovingDoctor.setCenterText(nonNullText(isneedacco));
        llResidentApprovingDoctorNum.setCenterText(nonNullText(accoNurse));
        llResidentCircuitNurse.setCenterText(nonNullText(isneedprep));
        llResidentCircuitNurseNum.setCenterText(nonNullText(prepNurse));
        llResidentHelpNurseNum.setCenterText(nonNullText(helperNum));
        llResidentWashNurseNum.setCenterText(nonNullText(washNurse));
        llResidentSurgeryCuttingType.setCenterText(nonNullText(inciTypeName));
        llResidentSurgeryTypeOfInfection.setCenterText(nonNullText(infectTypeName));
        llResidentSurgeryExecutiveDepartment.setCenterText(nonNullText(opsNote));
        llResidentSurgeryHouseNum.setCenterText(nonNullText(clinical));
        llResidentSurgeryBloodType.setCenterText(nonNullText(contraindication));
        llResidentSurgeryStartingTime.setCenterText(nonNullText(indication));
        llResidentSurgeryEndDate.setCenterText(nonNullText(stitution));
        llResidentSurgeryBloodComponents.setCenterText(nonNullText(preparation));
        llResidentSurgeryWithBlood.setCenterText(nonNullText(complication));
        llResidentSurgeryUnit.setCenterText(nonNullText(relaName));
        llResidentSurgeryPreoperativeBloodPressure.setCenterText(nonNullText(folk));
        llResidentSurgeryPostoperativeBloodPressure.setCenterText(nonNullText(folkComment));
        // Rows wrapped in formatYesNo show 是/否 flags, so a raw "0" from the server displays as 否,
        // not as 0.
        llResidentSurgeryBefore.setCenterText(formatYesNo(isneedpathology));
        llResidentSurgeryAfter.setCenterText(formatYesNo(isautoblood));
        llResidentSurgeryIscritical.setCenterText(formatYesNo(isheavy));
        llResidentSurgeryIsolated.setCenterText(formatYesNo(isurgent));
        llResidentSurgeryBacteria.setCenterText(formatYesNo(isgerm));
        llResidentSurgeryPreoperativePulse.setCenterText(formatYesNo(isspecial));
        llResidentSurgeryCharged.setCenterText(nonNullText(applyRemark));
        // This flag row sits among text rows and is also converted to 是/否.
        llResidentSurgeryInfected.setCenterText(formatYesNo(isownexpense));
        llResidentSurgeryPostoperativePulse.setCenterText(nonNullText(applyDoctorName));
        llResidentSurgeryAcneNumber.setCenterText(nonNullText(applyDate));
    }

    /**
     * Chooses between content and placeholder purely on the size of detailList. It assumes
     * detailList and both views are non-null, which the callers ensure.
     */
    private void updateEmptyState() {
        // One or more records shows the scroll view and hides ivBack, and zero records does the
        // reverse.
        if (detailList.size() > 0) {
            nestedScroll.setVisibility(View.VISIBLE);
            ivBack.setVisibility(View.GONE);
        } else {
            nestedScroll.setVisibility(View.GONE);
            ivBack.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Supplies the layout resource that the base activity uses for this screen.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.s_layout_surgical_appoint_patients_historical_surgery_details;
    }

    /**
     * The order matters here: the lists and adapters must exist before requestSurgeryDetails,
     * because its callbacks write to them.
     */
    @Override
    protected void init() {
        tvTitle.setText("手术记录详情");
        // A missing extra leaves surgeryId null, and it is still sent as the "id" parameter.
        surgeryId = getIntent().getStringExtra("id");
        clinicCode = getIntent().getStringExtra("cliniCode");

        // The search and select bars in the layout are hidden because this screen only displays a
        // record.
        rlResidentSelect.setVisibility(View.GONE);
        rlResidentSearch.setVisibility(View.GONE);

        // Created before the request so that both callbacks can safely call its size, clear and
        // addAll methods.
        detailList = new ArrayList<>();

        //术前诊断
        diagnosisItems = new ArrayList<>();
        //手术名称
        operationItems = new ArrayList<>();
        //助手
        assistantItems = new ArrayList<>();
        //洗手护士
        washNurseItems = new ArrayList<>();
        //巡回护士
        tourNurseItems = new ArrayList<>();

        // 术前诊断
        LinearLayoutManager layoutDiagnosis = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        // Each of the five lists gets its own vertical, non-reversed LinearLayoutManager, since a
        // layout manager cannot be shared between RecyclerViews.
        ryResidentPreoperativeDiagnosis.setLayoutManager(layoutDiagnosis);
        // The adapter receives the list object that bindSurgeryDetails later appends to.
        diagnosisAdapter = new ResidentHistoricalSurgeryDetailsAdapter(context, diagnosisItems);
        ryResidentPreoperativeDiagnosis.setAdapter(diagnosisAdapter);

        //手术名称
        LinearLayoutManager layoutOperation = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        ryResidentSurgeryName.setLayoutManager(layoutOperation);
        operationAdapter = new ResidentHistoricalSurgeryDetailsAdapter(context, operationItems);
        ryResidentSurgeryName.setAdapter(operationAdapter);

        //助手
        LinearLayoutManager layoutAssistant = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        ryResidentSurgeryAssistant.setLayoutManager(layoutAssistant);
        assistantAdapter = new ResidentHistoricalSurgeryDetailsAdapter(context, assistantItems);
        ryResidentSurgeryAssistant.setAdapter(assistantAdapter);

        //洗手护士
        LinearLayoutManager layoutWashNurse = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        ryResidentSurgeryWashingHandsNurse.setLayoutManager(layoutWashNurse);
        washNurseAdapter = new ResidentHistoricalSurgeryDetailsAdapter(context, washNurseItems);
        ryResidentSurgeryWashingHandsNurse.setAdapter(washNurseAdapter);

        //巡回护士
        LinearLayoutManager layoutTourNurse = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        ryResidentSurgeryTourNurse.setLayoutManager(layoutTourNurse);
        tourNurseAdapter = new ResidentHistoricalSurgeryDetailsAdapter(context, tourNurseItems);
        ryResidentSurgeryTourNurse.setAdapter(tourNurseAdapter);

        // Turning off nested scrolling lets the outer NestedScrollView drive scrolling, so the
        // five lists move with the page rather than scrolling on their own.
        ryResidentPreoperativeDiagnosis.setNestedScrollingEnabled(false);
        ryResidentSurgeryName.setNestedScrollingEnabled(false);
        ryResidentSurgeryAssistant.setNestedScrollingEnabled(false);
        ryResidentSurgeryWashingHandsNurse.setNestedScrollingEnabled(false);
        ryResidentSurgeryTourNurse.setNestedScrollingEnabled(false);

        // Issued last, once every list, adapter and view setting above is ready for the callbacks.
        requestSurgeryDetails();
    }

    /**
     * Bound to back_view through ButterKnife; the id check below only matters if more ids are
     * added to this handler.
     */
    @OnClick({R.id.back_view})
    public void onViewClicked(View view) {
        // Finishing the activity returns to the previous screen; no result is set.
        if (view.getId() == R.id.back_view) {
            finish();
        }
    }
}
