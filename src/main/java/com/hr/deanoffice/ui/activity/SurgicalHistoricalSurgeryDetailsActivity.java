/*
 * Shows the details of one historical surgery record. init reads the record id and a ward name
 * from the launching intent, sets up six vertical list sections for multi-valued fields, then
 * calls loadData. loadData sends the id through RecordListRequest. Its result callback replaces
 * workstationBeans, fillDetails copies the first record into the labelled rows and list sections,
 * and updateVisibility then shows either the scroll content or the ivBack view. A separate status
 * callback can run updateVisibility on its own. init must create workstationBeans, the six Child
 * lists and their adapters before loadData runs, because both callbacks read them.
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

/**
 * The layout comes from getLayoutId and setup runs in init, both overrides of BaseActivity; the
 * context passed to the request and adapters is not declared here.
 */
public class SurgicalHistoricalSurgeryDetailsActivity extends BaseActivity {
    /**
     * Each CustomLinearLayout row shows one scalar value of the record through setCenterText in
     * fillDetails, while each RecyclerView holds one section that can have several entries.
     */
    @BindView(R.id.ll_resident_house_name)
    CustomLinearLayout llResidentHouseName;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ry_resident_preoperative_diagnosis)
    RecyclerView ryResidentPreoperativeDiagnosis;
    @BindView(R.id.ry_resident_surgery_name)
    RecyclerView ryResidentSurgeryName;
    @BindView(R.id.ry_resident_surgery_assistant)
    RecyclerView ryResidentSurgeryAssistant;
    @BindView(R.id.ry_resident_surgery_washing_hands_nurse)
    RecyclerView ryResidentSurgeryWashingHandsNurse;
    @BindView(R.id.ry_resident_surgery_tour_nurse)
    RecyclerView ryResidentSurgeryTourNurse;
    @BindView(R.id.ry_resident_surgery_study_staff)
    RecyclerView ryResidentSurgeryStudyStaff;
    /**
     * Despite its prefix this is a TextView, filled with setText rather than setCenterText, and it
     * receives the record's remark.
     */
    @BindView(R.id.ll_resident_surgery_note)
    TextView llResidentSurgeryNote;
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

    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Wraps the detail content. updateVisibility shows it only when the result list is non-empty,
     * and both request callbacks stop when it is null, before touching any bound view.
     */
    @BindView(R.id.nested_scroll)
    NestedScrollView nestedScroll;

    /**
     * Hidden in init, together with rlResidentSelect; nothing else in this screen changes them.
     */
    @BindView(R.id.rl_resident_search)
    RelativeLayout rlResidentSearch;
    @BindView(R.id.root_ll)
    RelativeLayout rootLl;
    @BindView(R.id.rl_resident_select)
    RelativeLayout rlResidentSelect;



    /**
     * Read from the intent extra "id" and sent unchanged as the request parameter "id"; it is null
     * when the extra is absent.
     */
    private String surgeryId;
    /**
     * Read from the intent extra "bedwardName" and shown as-is in the house number row, without
     * the null check the record's own strings get.
     */
    private String bedwardName;


    /**
     * Holds the latest request result. Only element 0 is displayed, and updateVisibility looks
     * only at whether the list is empty.
     */
    private ArrayList<ResidentWorkstationBean> workstationBeans;
    /**
     * Row data for the list sections. fillDetails appends one Child per entry, with the section
     * label in username and the value in groupName, then notifies the adapter for that section.
     */
    private ArrayList<Child> diagnosisChildren;
    private ArrayList<Child> surgeryNameChildren;
    private ArrayList<Child> assistantChildren;
    private ArrayList<Child> washingNurseChildren;
    private ArrayList<Child> studyStaffChildren;

    /**
     * One adapter per section, each built in init over the Child list of the same section. Their
     * notifyDataSetChanged calls in fillDetails depend on that pairing.
     */
    private ResidentHistoricalSurgeryDetailsAdapter diagnosisAdapter;
    private ResidentHistoricalSurgeryDetailsAdapter surgeryNameAdapter;
    private ResidentHistoricalSurgeryDetailsAdapter assistantAdapter;
    private ResidentHistoricalSurgeryDetailsAdapter washingNurseAdapter;
    private ArrayList<Child> tourNurseChildren;
    private ResidentHistoricalSurgeryDetailsAdapter tourNurseAdapter;
    private ResidentHistoricalSurgeryDetailsAdapter studyStaffAdapter;


    /**
     * Builds a one-entry parameter map with the record id and starts the request. Two callbacks
     * can fire: a status callback and a result callback that carries the record list.
     */
    private void loadData() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", surgeryId);
        // The status callback reacts only to status 1, and then only re-runs updateVisibility.
        // Unless a result has already filled workstationBeans, that hides the scroll content and
        // shows ivBack.
        RecordListRequest recordListRequest = new RecordListRequest(context, 2, map, new Action1() {
            @Override
            public void call(Object o) {
                // The cast unboxes the callback argument, so it must be an Integer; any other type
                // would throw here.
                int status = (int) o;
                if (status == 1) {
                    if (nestedScroll == null) return;
                    updateVisibility();
                }
            }
        });
        // The result callback does the full refresh: it replaces the stored list, fills the views,
        // then picks visibility.
        recordListRequest.execute(new Action1<ArrayList<ResidentWorkstationBean>>() {
            @Override
            public void call(ArrayList<ResidentWorkstationBean> workstationBeans1) {
                // Clearing first means a null or empty result leaves the list empty. fillDetails
                // then returns at once and updateVisibility hides the content.
                workstationBeans.clear();
                if (workstationBeans1 != null && workstationBeans1.size() > 0) {
                    workstationBeans.addAll(workstationBeans1);
                }
                // If the views are gone, the new data stays in workstationBeans but nothing is
                // drawn.
                if (nestedScroll == null) return;
                fillDetails();
                updateVisibility();
            }
        });
    }

    /**
     * Turns a flag string into display text. Null or empty gives a single space, so the row keeps
     * a blank value. Exactly "0" gives 否 (no). Any other value, such as "1" or "2", gives 是 (yes).
     */
    private String formatYesNo(String value) {
        if (TextUtils.isEmpty(value)) {
            return " ";
        }
        return TextUtils.equals("0", value) ? "否" : "是";
    }

    /**
     * Copies the first record into every row and section of the screen. List sections are built
     * first, scalar values are read next, and the rows are written last. It returns early, leaving
     * all views untouched, when there is no record or the first entry is null.
     */
    private void fillDetails() {
        if (workstationBeans == null || workstationBeans.size() <= 0) {
            return;
        }
        // Only the first bean is shown. Any further entries in the result are kept but never
        // displayed.
        ResidentWorkstationBean workstationBean = workstationBeans.get(0);
        if (workstationBean == null) {
            return;
        }
        String roomName = workstationBean.getRoomName();//病房
        ArrayList<ResidentWorkstationBean> opDiagList = workstationBean.getOpDiagList();//术前诊断   数
        if (opDiagList != null && opDiagList.size() > 0) {
            // The entry labels are numbered from 1 by position. With two diagnoses, "A" and a null
            // name, the rows are 术前诊断1 with "A" and 术前诊断2 with an empty value. A null name still
            // gets its numbered row. The four staff sections below follow the same pattern with
            // getEmplName.
            for (int i = 0; i < opDiagList.size(); i++) {
                String diagName = opDiagList.get(i).getDiagName();
                Child child2 = new Child();
                if (diagName != null) {
                    child2.setUsername("术前诊断" + (i + 1));
                    child2.setGroupName(diagName);
                } else {
                    child2.setUsername("术前诊断" + (i + 1));
                    child2.setGroupName("");
                }
                diagnosisChildren.add(child2);
            }

        } else {
            // A null or empty list still yields one row with the unnumbered label and an empty
            // value, so the section never renders blank. The other five sections do the same.
            Child child2 = new Child();
            child2.setUsername("术前诊断");
            child2.setGroupName("");
            diagnosisChildren.add(child2);

        }

        diagnosisAdapter.notifyDataSetChanged();


        // The surgery names are read with getItemName, not getDiagName, but are otherwise handled
        // like the diagnoses.
        ArrayList<ResidentWorkstationBean> opNameList = workstationBean.getOpNameList();//手术名称 数
        if (opNameList != null && opNameList.size() > 0) {
            for (int i = 0; i < opNameList.size(); i++) {
                String itemName = opNameList.get(i).getItemName();
                Child child2 = new Child();
                if (itemName != null) {
                    child2.setUsername("手术名称" + (i + 1));
                    child2.setGroupName(itemName);
                } else {
                    child2.setUsername("手术名称" + (i + 1));
                    child2.setGroupName("");
                }
                surgeryNameChildren.add(child2);
            }

        } else {
            Child child2 = new Child();
            child2.setUsername("手术名称");
            child2.setGroupName("");
            surgeryNameChildren.add(child2);
        }
        surgeryNameAdapter.notifyDataSetChanged();//手术名称

        // The scalar values are gathered here and written to the rows further down. Strings may be
        // null. The int getters return primitives, so a missing count reaches the screen as its
        // int value, not as blank.
        String anesTypeName = workstationBean.getAnesTypeName();//麻醉方式
        String degreeName = workstationBean.getDegreeName();//手术等级
        String opsKindName = workstationBean.getOpsKindName();//手术分级
        String consoleTypeName = workstationBean.getConsoleTypeName();//手术台类型
        String guiDocdName = workstationBean.getGuiDocdName();//指导医生
        String approveDocdName = workstationBean.getApproveDocdName();//批准医生
        String opDoctorName = workstationBean.getOpDoctorName();//手术医生
        String docDpcdName = workstationBean.getDocDpcdName();//手术科
        String enterDate = workstationBean.getEnterDate();//开始时间
        String outDate = workstationBean.getOutDate();//结束日期
        String execDeptName = workstationBean.getExecDeptName();//执行科室
        String bloodName = workstationBean.getBloodName();//血型
        String bloodType = workstationBean.getBloodType();//血液成分
        int bloodNum = workstationBean.getBloodNum();//输血量
        String bloodUnit = workstationBean.getBloodUnit();//输血量单位
        String forepress = workstationBean.getForepress();//手术前血压
        String steppress = workstationBean.getSteppress();//手术后血压
        int forepulse = workstationBean.getForepulse();//手术前脉搏
        int steppulse = workstationBean.getSteppulse();//手术后脉搏
        int scarNum = workstationBean.getScarNum();//术后切口愈合级别
        int transfusionQty = workstationBean.getTransfusionQty();//输液量
        int sampleQty = workstationBean.getSampleQty();//标本数量
        int guidtubeNum = workstationBean.getGuidtubeNum();//引流管数量
        int letBlood = workstationBean.getLetBlood();//抽血
        int mainLine = workstationBean.getMainLine();//静脉
        int muscleLine = workstationBean.getMuscleLine();//肌注
        int transfusion = workstationBean.getTransfusion();//输液
        int transoxyen = workstationBean.getTransoxyen();//输氧
        int stale = workstationBean.getStale();//导尿
        String inciType = workstationBean.getInciType();//切口类型
        // The four staff sections each come from their own sub-list of the record, and each reads
        // only the employee name of every entry.
        ArrayList<ResidentWorkstationBean> zsDocList = workstationBean.getZsDocList();//助手  数
        if (zsDocList != null && zsDocList.size() > 0) {
            for (int i = 0; i < zsDocList.size(); i++) {
                String emplName = zsDocList.get(i).getEmplName();
                Child child2 = new Child();
                if (emplName != null) {
                    child2.setUsername("助手" + (i + 1));
                    child2.setGroupName(emplName);
                } else {
                    child2.setUsername("助手" + (i + 1));
                    child2.setGroupName("");
                }
                assistantChildren.add(child2);
            }

        } else {
            Child child2 = new Child();
            child2.setUsername("助手");
            child2.setGroupName("");
            assistantChildren.add(child2);
        }
        assistantAdapter.notifyDataSetChanged();//助手

        ArrayList<ResidentWorkstationBean> xiShouList = workstationBean.getXiShouList();//洗手护士  数
        if (xiShouList != null && xiShouList.size() > 0) {
            for (int i = 0; i < xiShouList.size(); i++) {
                String emplName = xiShouList.get(i).getEmplName();
                Child child2 = new Child();
                if (emplName != null) {
                    child2.setUsername("洗手护士" + (i + 1));
                    child2.setGroupName(emplName);
                } else {
                    child2.setUsername("洗手护士" + (i + 1));
                    child2.setGroupName("");
                }
                washingNurseChildren.add(child2);
            }

        } else {
            Child child2 = new Child();
            child2.setUsername("洗手护士");
            child2.setGroupName("");
            washingNurseChildren.add(child2);
        }
        washingNurseAdapter.notifyDataSetChanged();//洗手护士


        ArrayList<ResidentWorkstationBean> xunHuiList = workstationBean.getXunHuiList();//巡回护士  数
        if (xunHuiList != null && xunHuiList.size() > 0) {
            for (int i = 0; i < xunHuiList.size(); i++) {
                String emplName = xunHuiList.get(i).getEmplName();
                Child child2 = new Child();
                if (emplName != null) {
                    child2.setUsername("巡回护士" + (i + 1));
                    child2.setGroupName(emplName);
                } else {
                    child2.setUsername("巡回护士" + (i + 1));
                    child2.setGroupName("");
                }
                tourNurseChildren.add(child2);
            }

        } else {
            Child child2 = new Child();
            child2.setUsername("巡回护士");
            child2.setGroupName("");
            tourNurseChildren.add(child2);
        }
        tourNurseAdapter.notifyDataSetChanged();//巡回护士

        ArrayList<ResidentWorkstationBean> jinXiuList = workstationBean.getJinXiuList();//进修人员  数
        if (jinXiuList != null && jinXiuList.size() > 0) {
            for (int i = 0; i < jinXiuList.size(); i++) {
                String emplName = jinXiuList.get(i).getEmplName();
                Child child2 = new Child();
                if (emplName != null) {
                    child2.setUsername("进修人员" + (i + 1));
                    child2.setGroupName(emplName);
                } else {
                    child2.setUsername("进修人员" + (i + 1));
                    child2.setGroupName("");
                }
                studyStaffChildren.add(child2);
            }

        } else {
            Child child2 = new Child();
            child2.setUsername("进修人员");
            child2.setGroupName("");
            studyStaffChildren.add(child2);
        }
        studyStaffAdapter.notifyDataSetChanged();//进修人员


        // Seven flag fields go through formatYesNo, which gives the three display states: blank,
        // no or yes.
        String beforeText = formatYesNo(workstationBean.getForeynsober());
        String afterText = formatYesNo(workstationBean.getStepynsober());
        String criticalText = formatYesNo(workstationBean.getDanger());
        String isolatedText = formatYesNo(workstationBean.getSeperate());
        String chargedText = formatYesNo(workstationBean.getYnfee());
        String infectedText = formatYesNo(workstationBean.getQuestion());
        String bacteriaText = formatYesNo(workstationBean.getYngerm());

        String remark = workstationBean.getRemark();//备注

        // Every nullable string row falls back to a single space instead of null, which keeps the
        // row's value slot filled. The same pattern repeats for each string below.
        if (roomName != null) {
            llResidentHouseName.setCenterText(roomName);
        } else {
            llResidentHouseName.setCenterText(" ");
        }
        if (anesTypeName != null) {
            llResidentTypeAnesthesia.setCenterText(anesTypeName);
        } else {
            llResidentTypeAnesthesia.setCenterText(" ");
        }
        if (degreeName != null) {
            llResidentSurgicalScale.setCenterText(degreeName);
        } else {
            llResidentSurgicalScale.setCenterText(" ");
        }
        if (opsKindName != null) {
            llResidentSurgeryClassification.setCenterText(opsKindName);
        } else {
            llResidentSurgeryClassification.setCenterText(" ");
        }
        if (consoleTypeName != null) {
            llResidentOperatingTableType.setCenterText(consoleTypeName);
        } else {
            llResidentOperatingTableType.setCenterText(" ");
        }
        if (guiDocdName != null) {
            llResidentGuidingDoctor.setCenterText(guiDocdName);
        } else {
            llResidentGuidingDoctor.setCenterText(" ");
        }
        if (approveDocdName != null) {
            llResidentApprovingDoctor.setCenterText(approveDocdName);
        } else {
            llResidentApprovingDoctor.setCenterText(" ");
        }
        if (opDoctorName != null) {
            llResidentSurgeryDoctor.setCenterText(opDoctorName);
        } else {
            llResidentSurgeryDoctor.setCenterText(" ");
        }
        if (docDpcdName != null) {
            llResidentSurgeryDept.setCenterText(docDpcdName);
        } else {
            llResidentSurgeryDept.setCenterText(" ");
        }
        if (enterDate != null) {
            llResidentSurgeryStartingTime.setCenterText(enterDate);
        } else {
            llResidentSurgeryStartingTime.setCenterText(" ");
        }
        if (outDate != null) {
            llResidentSurgeryEndDate.setCenterText(outDate);
        } else {
            llResidentSurgeryEndDate.setCenterText(" ");
        }
        if (execDeptName != null){
            llResidentSurgeryExecutiveDepartment.setCenterText(execDeptName);
        }else {
            llResidentSurgeryExecutiveDepartment.setCenterText(" ");
        }

        // This value comes from the launching intent, not from the record, so it is shown even
        // when the record has no ward data.
        llResidentSurgeryHouseNum.setCenterText(bedwardName);
        if (bloodName != null) {
            llResidentSurgeryBloodType.setCenterText(bloodName);
        } else {
            llResidentSurgeryBloodType.setCenterText(" ");
        }

        if (bloodType != null) {
            llResidentSurgeryBloodComponents.setCenterText(bloodType);
        } else {
            llResidentSurgeryBloodComponents.setCenterText(" ");
        }

        // Appending " " converts the int to text. A blood amount of 0 shows as "0 ", never as a
        // blank, and the same holds for every count row below.
        llResidentSurgeryWithBlood.setCenterText(bloodNum + " ");

        if (bloodUnit != null) {
            llResidentSurgeryUnit.setCenterText(bloodUnit);
        }else {
            llResidentSurgeryUnit.setCenterText(" ");
        }
        if (forepress != null) {
            llResidentSurgeryPreoperativeBloodPressure.setCenterText(forepress);
        }else {
            llResidentSurgeryPreoperativeBloodPressure.setCenterText(" ");
        }
        if (steppress != null) {
            llResidentSurgeryPostoperativeBloodPressure.setCenterText(steppress);
        }else {
            llResidentSurgeryPostoperativeBloodPressure.setCenterText(" ");
        }

        llResidentSurgeryPreoperativePulse.setCenterText(forepulse + " ");
        llResidentSurgeryPostoperativePulse.setCenterText(steppulse + " ");

        llResidentSurgeryAcneNumber.setCenterText(scarNum + " ");//术后切口愈合级别

        llResidentSurgeryInfusionVolume.setCenterText(transfusionQty + " ");//输液量
        llResidentSurgeryNumberSpecimens.setCenterText(sampleQty + " ");//标本数量
        llResidentSurgeryDrainageTubeNumber.setCenterText(guidtubeNum + " ");//引流管数量
        llResidentSurgeryNumberOfBloodDraws.setCenterText(letBlood + " ");//抽血

        llResidentSurgeryNumberOfIntravenousInjections.setCenterText(mainLine + " ");//静脉注射

        llResidentSurgeryNumberOfIntramuscularInjections.setCenterText(muscleLine + " ");//肌肉注射

        llResidentSurgeryInfusionTimes.setCenterText(transfusion + " ");//输液次数

        llResidentSurgeryOxygenDeliveryTimes.setCenterText(transoxyen + " ");//输氧次数

        llResidentSurgeryNumberCatheterization.setCenterText(stale + " ");//导尿次数

        // Free-text incision type, shown as-is with the usual single-space fallback.
        if (inciType != null) {
            llResidentSurgeryCuttingType.setCenterText(inciType);
        }else {
            llResidentSurgeryCuttingType.setCenterText(" ");
        }

        // The flag rows take the texts prepared by formatYesNo, so they never need their own null
        // checks.
        llResidentSurgeryBefore.setCenterText(beforeText);

        llResidentSurgeryAfter.setCenterText(afterText);
        llResidentSurgeryIscritical.setCenterText(criticalText);
        llResidentSurgeryIsolated.setCenterText(isolatedText);

        llResidentSurgeryCharged.setCenterText(chargedText);
        llResidentSurgeryInfected.setCenterText(infectedText);
        llResidentSurgeryBacteria.setCenterText(bacteriaText);
        // The remark is passed straight to setText with no single-space fallback, unlike the rows
        // above.
        llResidentSurgeryNote.setText(remark);
    }

    /**
     * Switches between the two states by whether any record is stored. A non-empty list shows the
     * scroll content and hides ivBack. An empty list does the reverse. It reads only the list
     * size, not the first entry, so a list holding one null entry still shows the content.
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
    /**
     * Supplies the layout resource that holds every view bound above.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_surgical_historical_surgery_details;
    }

    /**
     * Setup order matters. Intent extras are read before loadData uses surgeryId, and the lists
     * and adapters are created before any callback can append to them or notify them. loadData
     * runs last.
     */
    @Override
    protected void init() {
        // Sets the fixed screen title, 手术记录详情 (surgery record details), and hides the select and
        // search bars this layout also carries.
        tvTitle.setText("手术记录详情");
        surgeryId = getIntent().getStringExtra("id");
        bedwardName = getIntent().getStringExtra("bedwardName");
        rlResidentSelect.setVisibility(View.GONE);
        rlResidentSearch.setVisibility(View.GONE);
        // These lists are created once per screen. The callbacks and fillDetails reuse them and
        // never reassign them.
        workstationBeans = new ArrayList<>();
        diagnosisChildren = new ArrayList<>();//术前诊断
        surgeryNameChildren = new ArrayList<>();//手术名称
        assistantChildren = new ArrayList<>();//助手
        washingNurseChildren = new ArrayList<>();//洗手护士
        tourNurseChildren = new ArrayList<>();//巡回护士
        studyStaffChildren = new ArrayList<>();//进修人员
        //术前诊断
        ryResidentPreoperativeDiagnosis.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // Each section pairs a vertical LinearLayoutManager with an adapter over its own Child
        // list. fillDetails must notify the matching adapter after appending to that list.
        diagnosisAdapter = new ResidentHistoricalSurgeryDetailsAdapter(context, diagnosisChildren);
        ryResidentPreoperativeDiagnosis.setAdapter(diagnosisAdapter);
        //手术名称
        ryResidentSurgeryName.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        surgeryNameAdapter = new ResidentHistoricalSurgeryDetailsAdapter(context, surgeryNameChildren);
        ryResidentSurgeryName.setAdapter(surgeryNameAdapter);
        //助手
        ryResidentSurgeryAssistant.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        assistantAdapter = new ResidentHistoricalSurgeryDetailsAdapter(context, assistantChildren);
        ryResidentSurgeryAssistant.setAdapter(assistantAdapter);
        //洗手护士
        ryResidentSurgeryWashingHandsNurse.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        washingNurseAdapter = new ResidentHistoricalSurgeryDetailsAdapter(context, washingNurseChildren);
        ryResidentSurgeryWashingHandsNurse.setAdapter(washingNurseAdapter);
        //巡回护士
        ryResidentSurgeryTourNurse.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        tourNurseAdapter = new ResidentHistoricalSurgeryDetailsAdapter(context, tourNurseChildren);
        ryResidentSurgeryTourNurse.setAdapter(tourNurseAdapter);
        //进修人员
        ryResidentSurgeryStudyStaff.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        studyStaffAdapter = new ResidentHistoricalSurgeryDetailsAdapter(context, studyStaffChildren);
        ryResidentSurgeryStudyStaff.setAdapter(studyStaffAdapter);

        // With nested scrolling off, the outer NestedScrollView handles the scrolling, so the
        // sections move with the page instead of scrolling on their own.
        ryResidentPreoperativeDiagnosis.setNestedScrollingEnabled(false);
        ryResidentSurgeryName.setNestedScrollingEnabled(false);
        ryResidentSurgeryAssistant.setNestedScrollingEnabled(false);
        ryResidentSurgeryWashingHandsNurse.setNestedScrollingEnabled(false);
        ryResidentSurgeryTourNurse.setNestedScrollingEnabled(false);
        ryResidentSurgeryStudyStaff.setNestedScrollingEnabled(false);
        // The request starts only after every list, adapter and view used by its callbacks has
        // been set up.
        loadData();
    }

    /**
     * Only the close icon is bound, and tapping it finishes the screen. The default branch covers
     * any other view id, which this binding cannot deliver.
     */
    @OnClick(R.id.iv_close)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            default:
                break;
        }
    }
}
