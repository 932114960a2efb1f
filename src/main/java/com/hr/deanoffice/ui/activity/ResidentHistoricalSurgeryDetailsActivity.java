/*
 * Shows the details of one past surgery record. init reads the surgery id and the bedwardName
 * extra from the launching Intent, hides two header controls, attaches six vertical RecyclerViews
 * to adapters over lists held in fields, and then calls loadData. loadData sends the id through
 * RecordListRequest. Its result callback stores the returned records in workstationBeans; fillData
 * then copies the first record into the labelled rows and lists, and updateVisibility shows or
 * hides the scrolling content. The lists, adapters and workstationBeans must exist before loadData
 * runs, because both request callbacks use them.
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
 * Activity bound through ButterKnife: each annotated field below is filled from the layout
 * returned by getLayoutId, and iv_back clicks are routed to onViewClicked.
 */
public class ResidentHistoricalSurgeryDetailsActivity extends BaseActivity {
    /**
     * Single-value rows use CustomLinearLayout and are written only through setCenterText in
     * fillData. Multi-value sections use RecyclerViews backed by the Child lists further down.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_resident_house_name)//房间名称
            CustomLinearLayout llResidentHouseName;
    @BindView(R.id.ll_resident_type_anesthesia)//麻醉方式
            CustomLinearLayout llResidentTypeAnesthesia;
    @BindView(R.id.ll_resident_surgical_scale)//手术规模
            CustomLinearLayout llResidentSurgicalScale;
    @BindView(R.id.ll_resident_surgery_classification)//手术分级
            CustomLinearLayout llResidentSurgeryClassification;
    @BindView(R.id.ll_resident_operating_table_type)//手术台类型
            CustomLinearLayout llResidentOperatingTableType;
    @BindView(R.id.ll_resident_guiding_doctor)//指导医生
            CustomLinearLayout llResidentGuidingDoctor;
    @BindView(R.id.ll_resident_approving_doctor)//审批医生
            CustomLinearLayout llResidentApprovingDoctor;
    @BindView(R.id.ll_resident_surgery_doctor)//主刀医生
            CustomLinearLayout llResidentSurgeryDoctor;
    @BindView(R.id.ll_resident_surgery_dept)//科室
            CustomLinearLayout llResidentSurgeryDept;
    @BindView(R.id.ll_resident_surgery_starting_time)//申请时间
            CustomLinearLayout llResidentSurgeryStartingTime;
    @BindView(R.id.ll_resident_surgery_end_date)//手术时间
            CustomLinearLayout llResidentSurgeryEndDate;
    @BindView(R.id.ll_resident_surgery_executive_department)//执行科室
            CustomLinearLayout llResidentSurgeryExecutiveDepartment;
    @BindView(R.id.ll_resident_surgery_house_num)//住院号
            CustomLinearLayout llResidentSurgeryHouseNum;
    @BindView(R.id.ll_resident_surgery_blood_type)//预备血类型
            CustomLinearLayout llResidentSurgeryBloodType;
    @BindView(R.id.ll_resident_surgery_blood_components)//血液成分
            CustomLinearLayout llResidentSurgeryBloodComponents;
    @BindView(R.id.ll_resident_surgery_withBlood)//带血量
            CustomLinearLayout llResidentSurgeryWithBlood;
    @BindView(R.id.ll_resident_surgery_unit)//带血量单位
            CustomLinearLayout llResidentSurgeryUnit;
    @BindView(R.id.ll_resident_surgery_preoperative_blood_pressure)//术前血压
            CustomLinearLayout llResidentSurgeryPreoperativeBloodPressure;
    @BindView(R.id.ll_resident_surgery_postoperative_blood_pressure)//术后血压
            CustomLinearLayout llResidentSurgeryPostoperativeBloodPressure;
    @BindView(R.id.ll_resident_surgery_preoperative_pulse)//术前脉搏
            CustomLinearLayout llResidentSurgeryPreoperativePulse;
    @BindView(R.id.ll_resident_surgery_postoperative_pulse)//术后脉搏
            CustomLinearLayout llResidentSurgeryPostoperativePulse;
    @BindView(R.id.ll_resident_surgery_acne_number)//皮肌痣数量
            CustomLinearLayout llResidentSurgeryAcneNumber;
    @BindView(R.id.ll_resident_surgery_infusion_volume)//输液量
            CustomLinearLayout llResidentSurgeryInfusionVolume;
    @BindView(R.id.ll_resident_surgery_number_catheterization)//插导管次数
            CustomLinearLayout llResidentSurgeryNumberCatheterization;
    @BindView(R.id.ll_resident_surgery_number_specimens)//标本数
            CustomLinearLayout llResidentSurgeryNumberSpecimens;
    @BindView(R.id.ll_resident_surgery_drainage_tube_number)//引流管数
            CustomLinearLayout llResidentSurgeryDrainageTubeNumber;
    @BindView(R.id.ll_resident_surgery_number_of_blood_draws)//抽血次数
            CustomLinearLayout llResidentSurgeryNumberOfBloodDraws;
    @BindView(R.id.ll_resident_surgery_number_of_intravenous_injections)//静脉注射次数
            CustomLinearLayout llResidentSurgeryNumberOfIntravenousInjections;
    @BindView(R.id.ll_resident_surgery_number_of_intramuscular_injections)//肌肉注射次数
            CustomLinearLayout llResidentSurgeryNumberOfIntramuscularInjections;
    @BindView(R.id.ll_resident_surgery_infusion_times)//输液次数
            CustomLinearLayout llResidentSurgeryInfusionTimes;
    @BindView(R.id.ll_resident_surgery_oxygen_delivery_times)//吸氧次数
            CustomLinearLayout llResidentSurgeryOxygenDeliveryTimes;
    @BindView(R.id.ll_resident_surgery_cutting_type)//切口类型
            CustomLinearLayout llResidentSurgeryCuttingType;
    @BindView(R.id.ll_resident_surgery_before)//术前是否传染病患者
            CustomLinearLayout llResidentSurgeryBefore;
    @BindView(R.id.ll_resident_surgery_after)//术后是否传染病患者
            CustomLinearLayout llResidentSurgeryAfter;
    @BindView(R.id.ll_resident_surgery_iscritical)//是否危重病患者
            CustomLinearLayout llResidentSurgeryIscritical;
    @BindView(R.id.ll_resident_surgery_isolated)//是否需要隔离病患者
            CustomLinearLayout llResidentSurgeryIsolated;
    @BindView(R.id.ll_resident_surgery_charged)//是否收费
            CustomLinearLayout llResidentSurgeryCharged;
    @BindView(R.id.ll_resident_surgery_infected)//是否感染患者
            CustomLinearLayout llResidentSurgeryInfected;
    @BindView(R.id.ll_resident_surgery_bacteria)//是否带菌患者
            CustomLinearLayout llResidentSurgeryBacteria;
    /**
     * Unlike the other detail rows, the note is a plain TextView, so fillData writes it with
     * setText rather than setCenterText.
     */
    @BindView(R.id.ll_resident_surgery_note)//手术备注
            TextView llResidentSurgeryNote;
    /**
     * Wraps the detail content. updateVisibility toggles it, and the request callbacks test it for
     * null before they touch any view.
     */
    @BindView(R.id.nested_scroll)//滚动布局
            NestedScrollView nestedScroll;
    @BindView(R.id.ry_resident_preoperative_diagnosis)//术前诊断
            RecyclerView ryResidentPreoperativeDiagnosis;
    @BindView(R.id.ry_resident_surgery_Name)//手术名称
            RecyclerView ryResidentSurgeryName;
    @BindView(R.id.ry_resident_surgery_assistant)//助手
            RecyclerView ryResidentSurgeryAssistant;
    @BindView(R.id.ry_resident_surgery_washing_hands_nurse)//洗手护士
            RecyclerView ryResidentSurgeryWashingHandsNurse;
    @BindView(R.id.ry_resident_surgery_tour_nurse)//巡回护士
            RecyclerView ryResidentSurgeryTourNurse;
    @BindView(R.id.ry_resident_surgery_study_staff)//进修人员
            RecyclerView ryResidentSurgeryStudyStaff;
    @BindView(R.id.root_ll)//根布局
            RelativeLayout rootLl;
    /**
     * Hidden in init, since this screen only displays one record and uses neither of these header
     * controls.
     */
    @BindView(R.id.rl_resident_select)
    RelativeLayout rlResidentSelect;
    @BindView(R.id.rl_resident_search)
    RelativeLayout rlResidentSearch;

    /**
     * Read from the "id" Intent extra and sent as the "id" request parameter. It is read once in
     * init and not changed afterwards.
     */
    private String surgeryId;// 手术id
    /**
     * Read from the "bedwardName" Intent extra and shown as-is in the 住院号 row. It comes from the
     * Intent rather than from the loaded record.
     */
    private String bedwardName;
    /**
     * Each Child list backs the RecyclerView of the same name. They are created empty in init and
     * handed to the adapters there. fillData appends rows to a list and then calls
     * notifyDataSetChanged on the adapter built over it.
     */
    private ArrayList<Child> diagnosisItems;
    private ArrayList<Child> surgeryNameItems;
    private ArrayList<Child> assistantItems;
    private ArrayList<Child> washingNurseItems;
    private ArrayList<Child> tourNurseItems;
    private ArrayList<Child> studyStaffItems;
    /**
     * Records returned by the request. Only index 0 is read by fillData, and its size alone
     * decides whether updateVisibility shows the content.
     */
    private ArrayList<ResidentWorkstationBean> workstationBeans;

    /**
     * Each adapter is built in init over the matching Child list. Adapter and list must stay
     * paired, because fillData fills the list and notifies this adapter.
     */
    private ResidentHistoricalSurgeryDetailsAdapter diagnosisAdapter;
    private ResidentHistoricalSurgeryDetailsAdapter surgeryNameAdapter;
    private ResidentHistoricalSurgeryDetailsAdapter assistantAdapter;
    private ResidentHistoricalSurgeryDetailsAdapter tourNurseAdapter;
    private ResidentHistoricalSurgeryDetailsAdapter washingNurseAdapter;
    private ResidentHistoricalSurgeryDetailsAdapter studyStaffAdapter;

    @Override
    protected int getLayoutId() {
        // The base activity inflates this layout. The @BindView IDs above must exist in it.
        return com.hr.deanoffice.R.layout.resident_activity_historical_surgery_details;
    }

    /**
     * Starts the detail request for surgeryId. It registers two callbacks: one receives an int
     * code, and one receives the parsed record list. Both return early without touching views when
     * nestedScroll is null, as it is when no views are bound.
     */
    private void loadData() {
        Map<String, Object> paramsMap = new HashMap<>();
        // 手术id
        paramsMap.put("id", surgeryId);

        // The first callback casts its argument to int. On code 1 it only refreshes visibility
        // without calling fillData, so if no records were stored the scroll content ends up
        // hidden. Any other code is ignored here.
        new RecordListRequest(context, 2, paramsMap, new Action1() {
            @Override
            public void call(Object o) {
                int code = (int) o;
                if (code == 1) {
                    if (nestedScroll == null) return;
                    updateVisibility();
                }
            }
        }).execute(new Action1<ArrayList<ResidentWorkstationBean>>() {
            @Override
            public void call(ArrayList<ResidentWorkstationBean> workstationBeanArrayList) {
                // Clears old records before adding the new ones, so a null or empty response
                // leaves the list empty. updateVisibility then hides the content.
                workstationBeans.clear();
                if (workstationBeanArrayList != null && workstationBeanArrayList.size() > 0) {
                    workstationBeans.addAll(workstationBeanArrayList);
                }
                // The null check comes after the list update, so workstationBeans reflects the
                // response even when no view is updated.
                if (nestedScroll == null) return;
                fillData();
                updateVisibility();
            }
        });
    }

    /**
     * Copies the first loaded record into the screen. It does nothing when workstationBeans is
     * null or empty, or when its first element is null. Each of the six multi-value sections is
     * turned into Child rows, and each single-value field is written to its row.
     */
    private void fillData() {
        if (workstationBeans != null && workstationBeans.size() > 0) {
            // Only the first record is displayed, even if the response holds several.
            ResidentWorkstationBean workstationBean = workstationBeans.get(0);

            if (workstationBean != null) {

                String roomName = workstationBean.getRoomName();       //房间名称

                // Section rows are labelled with the section title plus a 1-based index. For
                // example, two diagnoses give "术前诊断1" and "术前诊断2". A null diagnosis name still
                // gets its numbered row, with an empty value.
                ArrayList<ResidentWorkstationBean> workstationBeanOpDiagLsits = workstationBean.getOpDiagList();

                if (workstationBeanOpDiagLsits != null && workstationBeanOpDiagLsits.size() > 0) {

                    for (int i = 0; i < workstationBeanOpDiagLsits.size(); i++) {
                        String diagName = workstationBeanOpDiagLsits.get(i).getDiagName();
                        Child child = new Child();
                        if (diagName != null) {
                            child.setUsername("术前诊断" + (i + 1));
                            child.setGroupName(diagName);
                        } else {
                            child.setUsername("术前诊断" + (i + 1));
                            child.setGroupName("");
                        }
                        diagnosisItems.add(child);
                    }
                } else {
                    Child child = new Child();
                    child.setUsername("术前诊断");
                    child.setGroupName("");
                    diagnosisItems.add(child);
                }
                // Rows are appended to the existing list, and this call makes the RecyclerView
                // redraw with them.
                diagnosisAdapter.notifyDataSetChanged();

                // Same labelling scheme as the diagnoses, but it takes getItemName from each
                // element. An empty result yields one unnumbered "手术名称" row.
                ArrayList<ResidentWorkstationBean> workstationBeanOpNameLisIts = workstationBean.getOpNameList();
                if (workstationBeanOpNameLisIts != null && workstationBeanOpNameLisIts.size() > 0) {

                    for (int i = 0; i < workstationBeanOpNameLisIts.size(); i++) {
                        String itemName = workstationBeanOpNameLisIts.get(i).getItemName();
                        Child child = new Child();
                        if (itemName != null) {
                            child.setUsername("手术名称" + (i + 1));
                            child.setGroupName(itemName);
                        } else {
                            child.setUsername("手术名称" + (i + 1));
                            child.setGroupName("");
                        }
                        surgeryNameItems.add(child);
                    }
                } else {
                    Child child = new Child();
                    child.setUsername("手术名称");
                    child.setGroupName("");
                    surgeryNameItems.add(child);
                }
                surgeryNameAdapter.notifyDataSetChanged();

                String anesTypeName = workstationBean.getAnesTypeName();//麻醉方式
                String degreeName = workstationBean.getDegreeName();//手术规模
                String opsKindName = workstationBean.getOpsKindName();//手术分级
                String consoleTypeName = workstationBean.getConsoleTypeName();//手术台类型
                String guiDocdName = workstationBean.getGuiDocdName();//指导医生
                String approveDocdName = workstationBean.getApproveDocdName();//审批人
                String opDoctorName = workstationBean.getOpDoctorName();//主刀医生
                String docDpcdName = workstationBean.getDocDpcdName();//科室
                String enterDate = workstationBean.getEnterDate();//申请时间
                String outDate = workstationBean.getOutDate();//手术时间
                String execDeptName = workstationBean.getExecDeptName();//执行科室
                String bloodName = workstationBean.getBloodName();//预备血类型
                String bloodType = workstationBean.getBloodType();//血液成分
                // The int values below cannot be null. Whatever the getter returns is displayed,
                // so an unset count would show as a number rather than a blank.
                int bloodNum = workstationBean.getBloodNum();//带血量
                String bloodUnit = workstationBean.getBloodUnit();//带血量单位
                String forepress = workstationBean.getForepress();//术前血压
                String steppress = workstationBean.getSteppress();//术后血压
                int forepulse = workstationBean.getForepulse();//术前脉搏
                int steppulse = workstationBean.getSteppulse();//术后脉搏
                int scarNum = workstationBean.getScarNum();//皮肌痣数量
                int transfusionQty = workstationBean.getTransfusionQty();//输液量
                int sampleQty = workstationBean.getSampleQty();//标本数
                int guidtubeNum = workstationBean.getGuidtubeNum();//引流管数
                int letBlood = workstationBean.getLetBlood();//抽血次数
                int mainLine = workstationBean.getMainLine();//静脉注射次数
                int muscleLine = workstationBean.getMuscleLine();//肌肉注射次数
                int transfusion = workstationBean.getTransfusion();//输液次数
                int transoxyen = workstationBean.getTransoxyen();//吸氧次数
                int stale = workstationBean.getStale();//插导管次数
                String inciType = workstationBean.getInciType();//切口类型

                // The assistant, 洗手护士, 巡回护士 and 进修人员 sections below all read getEmplName from each
                // element. They use the same numbered-label and empty-fallback pattern, each
                // feeding its own list and adapter.
                ArrayList<ResidentWorkstationBean> assistantBeanList = workstationBean.getZsDocList();//助手
                if (assistantBeanList != null && assistantBeanList.size() > 0) {

                    for (int i = 0; i < assistantBeanList.size(); i++) {
                        String emplName = assistantBeanList.get(i).getEmplName();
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
                    Child child = new Child();
                    child.setUsername("助手");
                    child.setGroupName("");
                    assistantItems.add(child);
                }
                assistantAdapter.notifyDataSetChanged();


                // getXiShouList feeds washingNurseItems. Its adapter, washingNurseAdapter, is the
                // one notified after the loop.
                ArrayList<ResidentWorkstationBean> xiShou = workstationBean.getXiShouList();//洗手护士
                if (xiShou != null && xiShou.size() > 0) {
                    for (int i = 0; i < xiShou.size(); i++) {
                        String emplName = xiShou.get(i).getEmplName();
                        Child child = new Child();
                        if (emplName != null) {
                            child.setUsername("洗手护士" + (i + 1));
                            child.setGroupName(emplName);
                        } else {
                            child.setUsername("洗手护士" + (i + 1));
                            child.setGroupName("");
                        }
                        washingNurseItems.add(child);
                    }
                } else {
                    Child child = new Child();
                    child.setUsername("洗手护士");
                    child.setGroupName("");
                    washingNurseItems.add(child);
                }
                washingNurseAdapter.notifyDataSetChanged();

                // getXunHuiList feeds tourNurseItems, and tourNurseAdapter is notified after the
                // loop.
                ArrayList<ResidentWorkstationBean> xunHuList = workstationBean.getXunHuiList();//巡回护士
                if (xunHuList != null && xunHuList.size() > 0) {
                    for (int i = 0; i < xunHuList.size(); i++) {
                        String emplName = xunHuList.get(i).getEmplName();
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
                    Child child = new Child();
                    child.setUsername("巡回护士");
                    child.setGroupName("");
                    tourNurseItems.add(child);
                }
                tourNurseAdapter.notifyDataSetChanged();

                // getJinXiuList feeds studyStaffItems, and studyStaffAdapter is notified after the
                // loop.
                ArrayList<ResidentWorkstationBean> jinXiuList = workstationBean.getJinXiuList();//进修人员
                if (jinXiuList != null && jinXiuList.size() > 0) {
                    for (int i = 0; i < jinXiuList.size(); i++) {
                        String emplName = jinXiuList.get(i).getEmplName();
                        Child child = new Child();
                        if (emplName != null) {
                            child.setUsername("进修人员" + (i + 1));
                            child.setGroupName(emplName);
                        } else {
                            child.setUsername("进修人员" + (i + 1));
                            child.setGroupName("");
                        }
                        studyStaffItems.add(child);
                    }
                } else {
                    Child child = new Child();
                    child.setUsername("进修人员");
                    child.setGroupName("");
                    studyStaffItems.add(child);
                }
                studyStaffAdapter.notifyDataSetChanged();

                // 以下各项：空值显示空白，"0"显示否，其余显示是
                String foreynsober = workstationBean.getForeynsober();//术前是否传染病患者
                // TextUtils.equals returns false for a null value instead of throwing, and
                // TextUtils.isEmpty treats null and "" alike. So "0" gives 否, "1" gives 是, and
                // null or "" keeps this single-space default.
                String foreynsober1 = " ";
                if (TextUtils.equals("0", foreynsober)) {
                    foreynsober1 = "否";
                } else if (!TextUtils.isEmpty(foreynsober)) {
                    foreynsober1 = "是";
                }

                // Same three-way mapping as above, applied to the post-operative flag.
                String stepynsober = workstationBean.getStepynsober();//术后是否传染病患者
                String stepynsober1 = " ";
                if (TextUtils.equals("0", stepynsober)) {
                    stepynsober1 = "否";
                } else if (!TextUtils.isEmpty(stepynsober)) {
                    stepynsober1 = "是";
                }

                // Same mapping for the critical-patient flag.
                String danger = workstationBean.getDanger();//是否危重病患者
                String danger1 = " ";
                if (TextUtils.equals("0", danger)) {
                    danger1 = "否";
                } else if (!TextUtils.isEmpty(danger)) {
                    danger1 = "是";
                }

                // Same mapping for the isolation flag.
                String seperate = workstationBean.getSeperate();//是否需要隔离病患者
                String seperate1 = " ";
                if (TextUtils.equals("0", seperate)) {
                    seperate1 = "否";
                } else if (!TextUtils.isEmpty(seperate)) {
                    seperate1 = "是";
                }

                // Same mapping for the charged flag.
                String ynfee = workstationBean.getYnfee();//是否收费
                String ynfee1 = " ";
                if (TextUtils.equals("0", ynfee)) {
                    ynfee1 = "否";
                } else if (!TextUtils.isEmpty(ynfee)) {
                    ynfee1 = "是";
                }

                // Same mapping for the infection flag.
                String question = workstationBean.getQuestion();//是否感染患者
                String question1 = " ";
                if (TextUtils.equals("0", question)) {
                    question1 = "否";
                } else if (!TextUtils.isEmpty(question)) {
                    question1 = "是";
                }

                // Same mapping for the carrier flag.
                String yngerm = workstationBean.getYngerm();//是否带菌患者
                String yngerm1 = " ";
                if (TextUtils.equals("0", yngerm)) {
                    yngerm1 = "否";
                } else if (!TextUtils.isEmpty(yngerm)) {
                    yngerm1 = "是";
                }

                // Passed to setText unchanged, with no placeholder substitution like the other
                // fields.
                String remark = workstationBean.getRemark();//手术备注

                // Null strings are replaced with a single space before display. For example, a
                // null roomName shows " ", while "3" shows "3".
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
                // bedwardName is the Intent extra, not a field of the loaded record, and it is
                // passed without the null-to-space replacement.
                llResidentSurgeryHouseNum.setCenterText(bedwardName);
                llResidentSurgeryBloodType.setCenterText(bloodName == null ? " " : bloodName);
                llResidentSurgeryBloodComponents.setCenterText(bloodType == null ? " " : bloodType);
                // Int counts are turned into text by concatenating a trailing space. For example,
                // a bloodNum of 400 is shown as "400 " and 0 as "0 ".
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
                llResidentSurgeryCuttingType.setCenterText(inciType == null ? " " : inciType);
                // The 是/否 rows receive the mapped strings computed above, never the raw flag
                // values.
                llResidentSurgeryBefore.setCenterText(foreynsober1);
                llResidentSurgeryAfter.setCenterText(stepynsober1);
                llResidentSurgeryIscritical.setCenterText(danger1);
                llResidentSurgeryIsolated.setCenterText(seperate1);
                llResidentSurgeryCharged.setCenterText(ynfee1);
                llResidentSurgeryInfected.setCenterText(question1);
                llResidentSurgeryBacteria.setCenterText(yngerm1);
                llResidentSurgeryNote.setText(remark);


            }
        }
    }

    /**
     * The scroll content is shown only when at least one record is loaded. ivBack stays visible in
     * both cases.
     */
    private void updateVisibility() {
        // For example, a response with one record gives VISIBLE and an empty or null response
        // gives GONE. Callers must have created workstationBeans first, which init does before
        // loadData.
        nestedScroll.setVisibility(workstationBeans.size() > 0 ? View.VISIBLE : View.GONE);
        ivBack.setVisibility(View.VISIBLE);
    }

    /**
     * Runs the setup in a fixed order: read the extras, create the data lists, build the adapters
     * over them, and only then call loadData. The request callbacks write into these lists and
     * adapters, so they must exist before the request is sent.
     */
    @Override
    protected void init() {
        // The title is set in code rather than in the layout.
        tvTitle.setText("手术记录详情");
        //接收传入参数
        surgeryId = getIntent().getStringExtra("id");
        bedwardName = getIntent().getStringExtra("bedwardName");

        rlResidentSelect.setVisibility(View.GONE);
        rlResidentSearch.setVisibility(View.GONE);

        // Created before loadData, because the result callback clears and fills it.
        workstationBeans = new ArrayList<>();


        diagnosisItems = new ArrayList<>();
        surgeryNameItems = new ArrayList<>();
        assistantItems = new ArrayList<>();
        washingNurseItems = new ArrayList<>();
        tourNurseItems = new ArrayList<>();
        studyStaffItems = new ArrayList<>();


        // Every section uses a vertical, non-reversed LinearLayoutManager, so rows appear top to
        // bottom in the order fillData appended them.
        ryResidentPreoperativeDiagnosis.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        diagnosisAdapter = new ResidentHistoricalSurgeryDetailsAdapter(context, diagnosisItems);
        ryResidentPreoperativeDiagnosis.setAdapter(diagnosisAdapter);

        ryResidentSurgeryName.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        surgeryNameAdapter = new ResidentHistoricalSurgeryDetailsAdapter(context, surgeryNameItems);
        ryResidentSurgeryName.setAdapter(surgeryNameAdapter);

        ryResidentSurgeryAssistant.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        assistantAdapter = new ResidentHistoricalSurgeryDetailsAdapter(context, assistantItems);
        ryResidentSurgeryAssistant.setAdapter(assistantAdapter);

        ryResidentSurgeryWashingHandsNurse.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        washingNurseAdapter = new ResidentHistoricalSurgeryDetailsAdapter(context, washingNurseItems);
        ryResidentSurgeryWashingHandsNurse.setAdapter(washingNurseAdapter);

        ryResidentSurgeryTourNurse.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        tourNurseAdapter = new ResidentHistoricalSurgeryDetailsAdapter(context, tourNurseItems);
        ryResidentSurgeryTourNurse.setAdapter(tourNurseAdapter);

        ryResidentSurgeryStudyStaff.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        studyStaffAdapter = new ResidentHistoricalSurgeryDetailsAdapter(context, studyStaffItems);
        ryResidentSurgeryStudyStaff.setAdapter(studyStaffAdapter);

        // Disabling nested scrolling on each list lets drags and flings go to the enclosing
        // NestedScrollView, so the page scrolls as one piece instead of each list scrolling on its
        // own.
        ryResidentPreoperativeDiagnosis.setNestedScrollingEnabled(false);
        ryResidentSurgeryName.setNestedScrollingEnabled(false);
        ryResidentSurgeryAssistant.setNestedScrollingEnabled(false);
        ryResidentSurgeryWashingHandsNurse.setNestedScrollingEnabled(false);
        ryResidentSurgeryTourNurse.setNestedScrollingEnabled(false);
        ryResidentSurgeryStudyStaff.setNestedScrollingEnabled(false);

        // Called last, once every list, adapter and layout manager used by the callbacks is in
        // place.
        loadData();

    }

    /**
     * The only click target bound through ButterKnife is iv_back, so the default branch below is
     * never reached by a bound view.
     */
    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back://返回
                // Closes this screen and returns to whichever activity launched it.
                finish();
                break;

            default:
                break;
        }
    }


}
