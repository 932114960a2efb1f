/*
 * Shows one surgery record in a read-only detail screen. init reads the record id and a ward name
 * from the launching intent. It wires six vertical lists to their own adapters and Child lists,
 * then calls loadData, which passes the id in a parameter map to RecordListRequest. When the
 * request delivers a list, the list replaces workstationBeans. fillDetails then copies the first
 * record into the labelled rows and lists, and updateVisibility shows either the scroll content or
 * the back icon, depending on whether any record arrived. A separate status callback reaches
 * updateVisibility alone, and only when its code is 1.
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
import com.hr.deanoffice.net.request.RecordListRequest;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.ui.adapter.ResidentHistoricalSurgeryDetailsAdapter;
import com.hr.deanoffice.ui.view.View.CustomLinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import rx.functions.Action1;

public class InpatientsHistoricalSurgeryDetailsActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_resident_house_name)
    CustomLinearLayout llResidentHouseName;
    @BindView(R.id.ll_resident_type_anesthesia)
    CustomLinearLayout llResidentTypeAnesthesia;
    @BindView(R.id.ll_resident_surgical_scale)
    CustomLinearLayout llResidentSurgicalScale;
    @BindView(R.id.ll_resident_surgery_classification)
    CustomLinearLayout llResidentSurgeryClassification;
    @BindView(R.id.ll_resident_operating_table_type)
    CustomLinearLayout llResidentOperatingTableType;
    @BindView(R.id.ll_resident_guiding_doctor)
    CustomLinearLayout llResidentGuidingDoctor;
    @BindView(R.id.ll_resident_approving_doctor)
    CustomLinearLayout llResidentApprovingDoctor;
    @BindView(R.id.ll_resident_surgery_doctor)
    CustomLinearLayout llResidentSurgeryDoctor;
    @BindView(R.id.ll_resident_surgery_dept)
    CustomLinearLayout llResidentSurgeryDept;
    @BindView(R.id.ll_resident_surgery_starting_time)
    CustomLinearLayout llResidentSurgeryStartingTime;
    @BindView(R.id.ll_resident_surgery_end_date)
    CustomLinearLayout llResidentSurgeryEndDate;
    @BindView(R.id.ll_resident_surgery_executive_department)
    CustomLinearLayout llResidentSurgeryExecutiveDepartment;
    @BindView(R.id.ll_resident_surgery_house_num)
    CustomLinearLayout llResidentSurgeryHouseNum;
    @BindView(R.id.ll_resident_surgery_blood_type)
    CustomLinearLayout llResidentSurgeryBloodType;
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
    @BindView(R.id.ll_resident_surgery_preoperative_pulse)
    CustomLinearLayout llResidentSurgeryPreoperativePulse;
    @BindView(R.id.ll_resident_surgery_postoperative_pulse)
    CustomLinearLayout llResidentSurgeryPostoperativePulse;
    @BindView(R.id.ll_resident_surgery_acne_number)
    CustomLinearLayout llResidentSurgeryAcneNumber;
    @BindView(R.id.ll_resident_surgery_infusion_volume)
    CustomLinearLayout llResidentSurgeryInfusionVolume;
    @BindView(R.id.ll_resident_surgery_number_specimens)
    CustomLinearLayout llResidentSurgeryNumberSpecimens;
    @BindView(R.id.ll_resident_surgery_drainage_tube_number)
    CustomLinearLayout llResidentSurgeryDrainageTubeNumber;
    @BindView(R.id.ll_resident_surgery_number_of_blood_draws)
    CustomLinearLayout llResidentSurgeryNumberOfBloodDraws;
    @BindView(R.id.ll_resident_surgery_number_of_intravenous_injections)
    CustomLinearLayout llResidentSurgeryNumberOfIntravenousInjections;
    @BindView(R.id.ll_resident_surgery_number_of_intramuscular_injections)
    CustomLinearLayout llResidentSurgeryNumberOfIntramuscularInjections;
    @BindView(R.id.ll_resident_surgery_infusion_times)
    CustomLinearLayout llResidentSurgeryInfusionTimes;
    @BindView(R.id.ll_resident_surgery_oxygen_delivery_times)
    CustomLinearLayout llResidentSurgeryOxygenDeliveryTimes;
    @BindView(R.id.ll_resident_surgery_number_catheterization)
    CustomLinearLayout llResidentSurgeryNumberCatheterization;
    @BindView(R.id.ll_resident_surgery_cutting_type)
    CustomLinearLayout llResidentSurgeryCuttingType;
    @BindView(R.id.ll_resident_surgery_before)
    CustomLinearLayout llResidentSurgeryBefore;
    @BindView(R.id.ll_resident_surgery_after)
    CustomLinearLayout llResidentSurgeryAfter;
    @BindView(R.id.ll_resident_surgery_iscritical)
    CustomLinearLayout llResidentSurgeryIscritical;
    @BindView(R.id.ll_resident_surgery_isolated)
    CustomLinearLayout llResidentSurgeryIsolated;
    @BindView(R.id.ll_resident_surgery_charged)
    CustomLinearLayout llResidentSurgeryCharged;
    @BindView(R.id.ll_resident_surgery_infected)
    CustomLinearLayout llResidentSurgeryInfected;
    @BindView(R.id.ll_resident_surgery_bacteria)
    CustomLinearLayout llResidentSurgeryBacteria;
    @BindView(R.id.ll_resident_surgery_note)
    TextView llResidentSurgeryNote;
    @BindView(R.id.ry_resident_surgery_name)
    RecyclerView ryResidentSurgeryName;
    @BindView(R.id.ry_resident_preoperative_diagnosis)
    RecyclerView ryResidentPreoperativeDiagnosis;

    @BindView(R.id.ry_resident_surgery_assistant)
    RecyclerView ryResidentSurgeryAssistant;
    @BindView(R.id.ly_resident_surgery_washing_hands_nurse)
    RecyclerView ryResidentSurgeryWashingHandsNurse;
    @BindView(R.id.ry_resident_surgery_tour_nurse)
    RecyclerView ryResidentSurgeryTourNurse;
    @BindView(R.id.ly_resident_surgery_study_staff)
    RecyclerView ryResidentSurgeryStudyStaff;

    @BindView(R.id.rl_resident_search)
    RelativeLayout rlResidentSearch;
    @BindView(R.id.rl_resident_select)
    RelativeLayout rlResidentSelect;
    /**
     * Record id read from the intent extra "id" and sent as the only request parameter; it is null
     * when the extra is absent.
     */
    private String surgeryId;
    /**
     * Read from the intent extra "bedwardName" and shown as-is in the house number row, rather
     * than taken from the fetched record.
     */
    private String bedwardName;
    /**
     * fillDetails fills each adapter by adding rows to the Child list passed to its constructor,
     * then calling notifyDataSetChanged on that adapter.
     */
    private ResidentHistoricalSurgeryDetailsAdapter diagnosisAdapter;
    private ResidentHistoricalSurgeryDetailsAdapter surgeryNameAdapter;
    private ResidentHistoricalSurgeryDetailsAdapter assistantAdapter;
    private ResidentHistoricalSurgeryDetailsAdapter washingNurseAdapter;
    private ResidentHistoricalSurgeryDetailsAdapter tourNurseAdapter;
    private ResidentHistoricalSurgeryDetailsAdapter studyStaffAdapter;
    /**
     * Holds the records from the latest response and is cleared and refilled for each one. Its
     * size alone decides what updateVisibility shows, and only element 0 is rendered.
     */
    private ArrayList<ResidentWorkstationBean> workstationBeans;
    /**
     * Row sources for the six lists: each Child carries a label through setUsername and a value
     * through setGroupName.
     */
    private ArrayList<Child> diagnosisChildren;
    private ArrayList<Child> surgeryNameChildren;
    private ArrayList<Child> assistantChildren;
    private ArrayList<Child> washingNurseChildren;
    private ArrayList<Child> tourNurseChildren;
    private ArrayList<Child> studyStaffChildren;
    @BindView(R.id.rootLl)
    RelativeLayout rootLl;
    @BindView(R.id.nestedScroll)
    NestedScrollView nestedScroll;

    @Override
    protected void init() {
        tvTitle.setText("手术记录详情");
        surgeryId = getIntent().getStringExtra("id");
        bedwardName = getIntent().getStringExtra("bedwardName");
        // The search and select bars are hidden because this screen only displays one record.
        rlResidentSelect.setVisibility(View.GONE);
        rlResidentSearch.setVisibility(View.GONE);
        // These lists must exist before the adapters are built and before loadData runs, because
        // the response callbacks write into them and read their size.
        workstationBeans = new ArrayList<>();
        diagnosisChildren = new ArrayList<>();
        surgeryNameChildren = new ArrayList<>();
        assistantChildren = new ArrayList<>();
        washingNurseChildren = new ArrayList<>();
        tourNurseChildren = new ArrayList<>();
        studyStaffChildren = new ArrayList<>();
        // Each section is a vertical, non-reversed list, and its adapter reads from the matching
        // Child list created above.
        ryResidentPreoperativeDiagnosis.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        diagnosisAdapter = new ResidentHistoricalSurgeryDetailsAdapter(context, diagnosisChildren);
        ryResidentPreoperativeDiagnosis.setAdapter(diagnosisAdapter);
        ryResidentSurgeryName.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        surgeryNameAdapter = new ResidentHistoricalSurgeryDetailsAdapter(context, surgeryNameChildren);
        ryResidentSurgeryName.setAdapter(surgeryNameAdapter);
        ryResidentSurgeryAssistant.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        assistantAdapter = new ResidentHistoricalSurgeryDetailsAdapter(context, assistantChildren);
        ryResidentSurgeryAssistant.setAdapter(assistantAdapter);
        ryResidentSurgeryWashingHandsNurse.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        washingNurseAdapter = new ResidentHistoricalSurgeryDetailsAdapter(context, washingNurseChildren);
        ryResidentSurgeryWashingHandsNurse.setAdapter(washingNurseAdapter);
        ryResidentSurgeryTourNurse.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        tourNurseAdapter = new ResidentHistoricalSurgeryDetailsAdapter(context, tourNurseChildren);
        ryResidentSurgeryTourNurse.setAdapter(tourNurseAdapter);
        ryResidentSurgeryStudyStaff.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        studyStaffAdapter = new ResidentHistoricalSurgeryDetailsAdapter(context, studyStaffChildren);
        ryResidentSurgeryStudyStaff.setAdapter(studyStaffAdapter);

        // With nested scrolling off, drags on a list scroll the outer NestedScrollView instead of
        // the list alone.
        ryResidentPreoperativeDiagnosis.setNestedScrollingEnabled(false);
        ryResidentSurgeryName.setNestedScrollingEnabled(false);
        ryResidentSurgeryAssistant.setNestedScrollingEnabled(false);
        ryResidentSurgeryWashingHandsNurse.setNestedScrollingEnabled(false);
        ryResidentSurgeryTourNurse.setNestedScrollingEnabled(false);
        ryResidentSurgeryStudyStaff.setNestedScrollingEnabled(false);
        // Started last so that every view, list and adapter the callbacks touch is ready.
        loadData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_inpatients_historical_surgery_details;
    }

    /**
     * Only the back icon is registered here; tapping it closes the screen.
     */
    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        }
    }

    private void loadData() {
        // The request carries just the record id under the key "id".
        Map<String, Object> param = new HashMap<>();
        param.put("id", surgeryId);
        // The first callback receives an Object cast to int, and only code 1 is acted on. It
        // recomputes visibility from whatever workstationBeans holds at that moment, which is
        // empty if no result has arrived yet.
        new RecordListRequest(context, 2, param, new Action1() {
            @Override
            public void call(Object o) {
                int code = (int) o;
                if (code == 1) {
                    // Skips UI work when the bound scroll view is null.
                    if (nestedScroll == null) return;
                    updateVisibility();
                }
            }
        }).execute(new Action1<ArrayList<ResidentWorkstationBean>>() {
            // The result callback replaces the held records. A null or empty list leaves
            // workstationBeans empty, so updateVisibility then hides the details and shows the
            // back icon.
            @Override
            public void call(ArrayList<ResidentWorkstationBean> residentWorkstationBeans) {
                workstationBeans.clear();
                if (residentWorkstationBeans != null && residentWorkstationBeans.size() > 0) {
                    workstationBeans.addAll(residentWorkstationBeans);
                }
                if (nestedScroll == null) return;
                // fillDetails runs before updateVisibility so the rows already hold their values
                // when the scroll view becomes visible.
                fillDetails();
                updateVisibility();
            }
        });
    }

    // Empty -> blank, "0" -> no, anything else -> yes
    private String toYesNo(String value) {
        // TextUtils.isEmpty treats null and "" alike, so both give a single space and the result
        // is never null. For example, "2" gives the yes text, since only "0" maps to no.
        if (TextUtils.isEmpty(value)) {
            return " ";
        } else {
            return TextUtils.equals("0", value) ? "否" : "是";
        }
    }

    /**
     * Renders only the first record, and does nothing when the list is empty or its first element
     * is null. Multi-valued sections become numbered rows in their lists, and scalar fields go
     * into the fixed rows.
     */
    private void fillDetails() {
        if (workstationBeans != null && workstationBeans.size() > 0) {
            ResidentWorkstationBean workstationBean = workstationBeans.get(0);
            if (workstationBean != null) {
                String roomName = workstationBean.getRoomName();
                // Each diagnosis gets the label prefix plus a 1-based index: a list of two names
                // yields labels ending in 1 and 2, and a null name shows as an empty value. A null
                // or empty list still produces one row with the bare label and an empty value, so
                // the section never renders blank.
                ArrayList<ResidentWorkstationBean> opDiagList = workstationBean.getOpDiagList();
                if (opDiagList != null && opDiagList.size() > 0) {
                    for (int i = 0; i < opDiagList.size(); i++) {
                        String diagName = opDiagList.get(i).getDiagName();
                        Child preoperationChild = new Child();
                        if (diagName != null) {
                            preoperationChild.setUsername("术前诊断" + (i + 1));
                            preoperationChild.setGroupName(diagName);
                        } else {
                            preoperationChild.setUsername("术前诊断" + (i + 1));
                            preoperationChild.setGroupName("");
                        }
                        diagnosisChildren.add(preoperationChild);
                    }
                } else {
                    Child preoperationChild = new Child();
                    preoperationChild.setUsername("术前诊断");
                    preoperationChild.setGroupName("");
                    diagnosisChildren.add(preoperationChild);
                }
                // Notified once, after all diagnosis rows are added.
                diagnosisAdapter.notifyDataSetChanged();
                // Surgery names follow the diagnosis rule: numbered labels from 1, empty value for
                // a null name, and one bare-label row when the list is null or empty.
                ArrayList<ResidentWorkstationBean> opNameList = workstationBean.getOpNameList();
                if (opNameList != null && opNameList.size() > 0) {
                    for (int i = 0; i < opNameList.size(); i++) {
                        String itemName = opNameList.get(i).getItemName();
                        Child surgeryNameChild = new Child();
                        if (itemName != null) {
                            surgeryNameChild.setUsername("手术名称" + (i + 1));
                            surgeryNameChild.setGroupName(itemName);
                        } else {
                            surgeryNameChild.setUsername("手术名称" + (i + 1));
                            surgeryNameChild.setGroupName("");
                        }
                        surgeryNameChildren.add(surgeryNameChild);
                    }
                } else {
                    Child surgeryNameChild = new Child();
                    surgeryNameChild.setUsername("手术名称");
                    surgeryNameChild.setGroupName("");
                    surgeryNameChildren.add(surgeryNameChild);
                }
                surgeryNameAdapter.notifyDataSetChanged();

                String anesTypeName = workstationBean.getAnesTypeName();
                String degreeName = workstationBean.getDegreeName();
                String opsKindName = workstationBean.getOpsKindName();
                String consoleTypeName = workstationBean.getConsoleTypeName();
                String guiDocdName = workstationBean.getGuiDocdName();
                String approveDocdName = workstationBean.getApproveDocdName();
                String opDoctorName = workstationBean.getOpDoctorName();
                String docDpcdName = workstationBean.getDocDpcdName();
                String enterDate = workstationBean.getEnterDate();
                String outDate = workstationBean.getOutDate();
                String execDeptName = workstationBean.getExecDeptName();
                String bloodName = workstationBean.getBloodName();
                String bloodType = workstationBean.getBloodType();
                // Numeric fields are ints and are shown as the number followed by a space, so a
                // value of 0 displays as "0 " rather than a blank.
                int bloodNum = workstationBean.getBloodNum();
                String bloodUnit = workstationBean.getBloodUnit();
                String forepress = workstationBean.getForepress();
                String steppress = workstationBean.getSteppress();
                int forepulse = workstationBean.getForepulse();
                int steppulse = workstationBean.getSteppulse();
                int scarNum = workstationBean.getScarNum();
                int transfusionQty = workstationBean.getTransfusionQty();
                int sampleQty = workstationBean.getSampleQty();
                int guidtubeNum = workstationBean.getGuidtubeNum();
                int letBlood = workstationBean.getLetBlood();
                int mainLine = workstationBean.getMainLine();
                int muscleLine = workstationBean.getMuscleLine();
                int transfusion = workstationBean.getTransfusion();
                int transoxyen = workstationBean.getTransoxyen();
                int stale = workstationBean.getStale();
                String inciType = workstationBean.getInciType();
                // Assistants are numbered from 1 with getEmplName as the value. A missing name
                // shows as empty, and an absent list gives a single bare-label row.
                ArrayList<ResidentWorkstationBean> zsDocList = workstationBean.getZsDocList();
                if (zsDocList != null && zsDocList.size() > 0) {
                    for (int i = 0; i < zsDocList.size(); i++) {
                        String emplName = zsDocList.get(i).getEmplName();
                        Child assistantChild = new Child();
                        if (emplName != null) {
                            assistantChild.setUsername("助手" + (i + 1));
                            assistantChild.setGroupName(emplName);
                        } else {
                            assistantChild.setUsername("助手" + (i + 1));
                            assistantChild.setGroupName("");
                        }
                        assistantChildren.add(assistantChild);
                    }
                } else {
                    Child assistantChild = new Child();
                    assistantChild.setUsername("助手");
                    assistantChild.setGroupName("");
                    assistantChildren.add(assistantChild);
                }
                assistantAdapter.notifyDataSetChanged();
                // Same numbering and empty-list rule, applied to the entries of xiShouList under
                // their own label prefix.
                ArrayList<ResidentWorkstationBean> xiShouList = workstationBean.getXiShouList();
                if (xiShouList != null && xiShouList.size() > 0) {
                    for (int i = 0; i < xiShouList.size(); i++) {
                        String emplName = xiShouList.get(i).getEmplName();
                        Child washingNurseChild = new Child();
                        if (emplName != null) {
                            washingNurseChild.setUsername("洗手护士" + (i + 1));
                            washingNurseChild.setGroupName(emplName);
                        } else {
                            washingNurseChild.setUsername("洗手护士" + (i + 1));
                            washingNurseChild.setGroupName("");
                        }
                        washingNurseChildren.add(washingNurseChild);
                    }
                } else {
                    Child washingNurseChild = new Child();
                    washingNurseChild.setUsername("洗手护士");
                    washingNurseChild.setGroupName("");
                    washingNurseChildren.add(washingNurseChild);
                }
                washingNurseAdapter.notifyDataSetChanged();
                // Same numbering and empty-list rule, applied to the entries of xunHuiList under
                // their own label prefix.
                ArrayList<ResidentWorkstationBean> xunHuiList = workstationBean.getXunHuiList();
                if (xunHuiList != null && xunHuiList.size() > 0) {
                    for (int i = 0; i < xunHuiList.size(); i++) {
                        String emplName = xunHuiList.get(i).getEmplName();
                        Child tourNurseChild = new Child();
                        if (emplName != null) {
                            tourNurseChild.setUsername("巡回护士" + (i + 1));
                            tourNurseChild.setGroupName(emplName);
                        } else {
                            tourNurseChild.setUsername("巡回护士" + (i + 1));
                            tourNurseChild.setGroupName("");
                        }
                        tourNurseChildren.add(tourNurseChild);
                    }
                } else {
                    Child tourNurseChild = new Child();
                    tourNurseChild.setUsername("巡回护士");
                    tourNurseChild.setGroupName("");
                    tourNurseChildren.add(tourNurseChild);
                }
                tourNurseAdapter.notifyDataSetChanged();
                // Same numbering and empty-list rule, applied to the entries of jinXiuList under
                // their own label prefix.
                ArrayList<ResidentWorkstationBean> jinXiuList = workstationBean.getJinXiuList();
                if (jinXiuList != null && jinXiuList.size() > 0) {
                    for (int i = 0; i < jinXiuList.size(); i++) {
                        String emplName = jinXiuList.get(i).getEmplName();
                        Child studyStaffChild = new Child();
                        if (emplName != null) {
                            studyStaffChild.setUsername("进修人员" + (i + 1));
                            studyStaffChild.setGroupName(emplName);
                        } else {
                            studyStaffChild.setUsername("进修人员" + (i + 1));
                            studyStaffChild.setGroupName("");
                        }
                        studyStaffChildren.add(studyStaffChild);
                    }
                } else {
                    Child studyStaffChild = new Child();
                    studyStaffChild.setUsername("进修人员");
                    studyStaffChild.setGroupName("");
                    studyStaffChildren.add(studyStaffChild);
                }
                studyStaffAdapter.notifyDataSetChanged();

                // Flag fields go through toYesNo. Null or empty shows a single space, "0" shows
                // the no text, and any other value, such as "1", shows the yes text.
                String foreynsoberText = toYesNo(workstationBean.getForeynsober());
                String stepynsoberText = toYesNo(workstationBean.getStepynsober());
                String dangerText = toYesNo(workstationBean.getDanger());
                String seperateText = toYesNo(workstationBean.getSeperate());
                String ynfeeText = toYesNo(workstationBean.getYnfee());
                String questionText = toYesNo(workstationBean.getQuestion());
                String ygermText = toYesNo(workstationBean.getYngerm());
                // The remark is later passed to setText unchanged, with no space substituted for
                // null.
                String remark = workstationBean.getRemark();

                // Null strings are replaced by a single space before display, so each row's value
                // slot gets non-null text.
                llResidentHouseName.setCenterText(roomName == null ? " " : roomName);
                llResidentTypeAnesthesia.setCenterText(anesTypeName == null ? " " : anesTypeName);
                llResidentSurgicalScale.setCenterText(degreeName == null ? " " : degreeName);
                llResidentSurgeryClassification.setCenterText(opsKindName == null ? " " : opsKindName);
                llResidentOperatingTableType.setCenterText(consoleTypeName == null ? " " : consoleTypeName);
                llResidentGuidingDoctor.setCenterText(guiDocdName == null ? " " : guiDocdName);
                llResidentApprovingDoctor.setCenterText(approveDocdName == null ? " " : approveDocdName);
                llResidentSurgeryDoctor.setCenterText(opDoctorName == null ? " " : opDoctorName);
                llResidentSurgeryDept.setCenterText(docDpcdName == null ? " " : docDpcdName);
                llResidentSurgeryStartingTime.setCenterText(enterDate == null ? " " : enterDate);
                llResidentSurgeryEndDate.setCenterText(outDate == null ? " " : outDate);
                llResidentSurgeryExecutiveDepartment.setCenterText(execDeptName == null ? " " : execDeptName);
                // This row takes the ward name from the intent, not from the record, and has no
                // null substitute.
                llResidentSurgeryHouseNum.setCenterText(bedwardName);

                llResidentSurgeryBloodType.setCenterText(bloodName == null ? " " : bloodName);
                llResidentSurgeryBloodComponents.setCenterText(bloodType == null ? " " : bloodType);
                // Blood quantity and the later counters are ints, and string concatenation turns
                // them into text with a trailing space, e.g. 3 becomes "3 ".
                llResidentSurgeryWithBlood.setCenterText(bloodNum + " ");
                llResidentSurgeryUnit.setCenterText(bloodUnit == null ? " " : bloodUnit);
                llResidentSurgeryPreoperativeBloodPressure.setCenterText(forepress == null ? " " : forepress);
                llResidentSurgeryPostoperativeBloodPressure.setCenterText(steppress == null ? " " : steppress);
                llResidentSurgeryPreoperativePulse.setCenterText(forepulse + " ");
                llResidentSurgeryPostoperativePulse.setCenterText(steppulse + " ");

                llResidentSurgeryAcneNumber.setCenterText(scarNum + " ");
                llResidentSurgeryInfusionVolume.setCenterText(transfusionQty + " ");
                llResidentSurgeryNumberSpecimens.setCenterText(sampleQty + " ");
                llResidentSurgeryDrainageTubeNumber.setCenterText(guidtubeNum + " ");
                llResidentSurgeryNumberOfBloodDraws.setCenterText(letBlood + " ");
                llResidentSurgeryNumberOfIntravenousInjections.setCenterText(mainLine + " ");
                llResidentSurgeryNumberOfIntramuscularInjections.setCenterText(muscleLine + " ");
                llResidentSurgeryInfusionTimes.setCenterText(transfusion + " ");
                llResidentSurgeryOxygenDeliveryTimes.setCenterText(transoxyen + " ");
                llResidentSurgeryNumberCatheterization.setCenterText(stale + " ");
                // Incision type uses the same single-space substitute for null, written with the
                // condition reversed.
                llResidentSurgeryCuttingType.setCenterText(inciType != null ? inciType : " ");
                llResidentSurgeryBefore.setCenterText(foreynsoberText);
                llResidentSurgeryAfter.setCenterText(stepynsoberText);
                llResidentSurgeryIscritical.setCenterText(dangerText);
                llResidentSurgeryIsolated.setCenterText(seperateText);
                llResidentSurgeryCharged.setCenterText(ynfeeText);
                llResidentSurgeryInfected.setCenterText(questionText);
                llResidentSurgeryBacteria.setCenterText(ygermText);
                llResidentSurgeryNote.setText(remark);
            }
        }
    }

    /**
     * With at least one record, the details are shown and the back icon is hidden. With none, the
     * details are hidden and the back icon is shown. Records are counted, not checked for null
     * content.
     */
    private void updateVisibility() {
        if (workstationBeans.size() > 0) {
            nestedScroll.setVisibility(View.VISIBLE);
            ivBack.setVisibility(View.GONE);
        } else {
            nestedScroll.setVisibility(View.GONE);
            ivBack.setVisibility(View.VISIBLE);
        }
    }
}
