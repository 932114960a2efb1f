/*
 * Builds an operation detail screen row by row inside one vertical LinearLayout. init starts two
 * requests at once: one for the patient's clinic record and one for the operation itself. Patient
 * rows, a link to the full patient screen and a grey separator must appear above the operation
 * rows, yet the two responses can arrive in either order. The fields operationDetail and
 * detailLoaded hand off between the two callbacks so that addOperationDetails runs after the
 * patient part, whichever response lands last. Every add helper appends to operationDetailLl, so
 * the order of calls is the order on screen.
 */
package com.hr.deanoffice.ui.workstation.detailactivity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.OperationDetailBean;
import com.hr.deanoffice.bean.PatientMessageBean;
import com.hr.deanoffice.common.util.date.DateUtils;
import com.hr.deanoffice.net.JsonUtils;
import com.hr.deanoffice.net.request.OperationDetailRequest2;
import com.hr.deanoffice.net.request.PatientInfoRequest;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.ui.operationmanager.detailactivity.PatientMessageActivity;
import com.hr.deanoffice.ui.view.ConsultationItemLayout;
import com.hr.deanoffice.ui.view.ConsultationResultItemLayout;
import com.hr.deanoffice.utils.qrcode.DensityUtil;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

public class OperationDetailActivity extends BaseActivity {
    @BindView(R.id.operation_detail_ll)
    LinearLayout operationDetailLl;
    @BindView(R.id.common_title_tv)
    TextView commonTitleTv;
    /**
     * Last operation response; kept so the patient callback can render it if it arrived first.
     */
    private OperationDetailBean operationDetail;
    /**
     * Set once the patient callback has run; despite the name, it tells the operation callback
     * that it may render immediately.
     */
    private boolean detailLoaded = false;

    /**
     * Maps the flag string "1" to 是; any other value, null included, shows 否.
     */
    private void addYesNoItem(String type, String msg) {
        addItem(type, "1".equals(msg) ? "是" : "否");
    }

    /**
     * A 5dp full-width band in c_F5F5F5 that separates the patient block from the operation rows.
     */
    private void addSeparator() {
        View line = new View(OperationDetailActivity.this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                DensityUtil.dp2px(OperationDetailActivity.this, 5));
        line.setLayoutParams(layoutParams);
        line.setBackgroundColor(getResources().getColor(R.color.c_F5F5F5));
        operationDetailLl.addView(line);
    }

    /**
     * Appends a 50dp, centered, blue text row; tapping it opens PatientMessageActivity with the
     * same bean and the pasource this screen used for its request.
     */
    private void addPatientLink(String text, final PatientMessageBean patientMessageBean, final int pasource) {
        TextView textView = new TextView(OperationDetailActivity.this);
        textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                DensityUtil.dp2px(OperationDetailActivity.this, 50)));
        textView.setBackgroundColor(getResources().getColor(R.color.category_item));
        textView.setText(text);
        textView.setTextColor(getResources().getColor(R.color.c_1a92fd));
        textView.setGravity(Gravity.CENTER);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(OperationDetailActivity.this, PatientMessageActivity.class);
                intent.putExtra("patientMessageBean", patientMessageBean);
                intent.putExtra("pasource", pasource);
                startActivity(intent);
            }
        });
        operationDetailLl.addView(textView);
    }

    /**
     * Remark uses ConsultationResultItemLayout instead of the ConsultationItemLayout that addItem
     * uses for every other row.
     */
    private void addResultItem(String type, String text) {
        ConsultationResultItemLayout itemLayout = new ConsultationResultItemLayout(this);
        itemLayout.setTypeText(type);
        itemLayout.setMessage(text);
        operationDetailLl.addView(itemLayout);
    }

    private void addItem(String type, String text) {
        ConsultationItemLayout itemLayout = new ConsultationItemLayout(this);
        itemLayout.setTypeText(type);
        itemLayout.setMessage(text);
        operationDetailLl.addView(itemLayout);
    }

    /**
     * Six labeled patient rows, then the link and the separator; these precede the operation rows
     * because of the hand-off in loadPatientMessage.
     */
    private void addPatientInfo(PatientMessageBean message, int pasource) {
        addItem("患者姓名", message.getPatientName());
        addItem("性别", message.getReportSex());
        addItem("年龄", message.getReportAge());
        addItem("就诊卡号", message.getCardNo());
        addItem("门诊号", message.getClinicCode());
        addItem("科室", message.getDeptName());
        addPatientLink("查看更多该患者信息", message, pasource);
        addSeparator();
    }

    private void loadPatientMessage(String clinicNo, final int pasource) {
        PatientInfoRequest request = new PatientInfoRequest(OperationDetailActivity.this, clinicNo, pasource);
        request.execute(new Action1<String>() {
            @Override
            public void call(String json) {
                // An unparseable body only logs the exception; jsonObject stays null and no
                // patient rows are added, but the operation detail can still be shown.
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(json);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The bean is read from the "rows" member; if it comes back null, the patient
                // block, link and separator are skipped together.
                PatientMessageBean message = jsonObject == null ? null
                        : JsonUtils.fromJson(jsonObject.optString("rows"), PatientMessageBean.class);
                if (message != null) {
                    addPatientInfo(message, pasource);
                }
                // 患者信息先于手术详情展示；若手术详情已返回则在此展示
                detailLoaded = true;
                // Trace with the operation response first: it stored operationDetail while
                // detailLoaded was false, so nothing was drawn; here the flag is set,
                // operationDetail is non-null, so the details are drawn now. With this callback
                // first, the flag stays true and the later operation callback draws them.
                if (operationDetail != null) {
                    // Clearing the flag before drawing keeps a later operation callback from
                    // appending a second copy.
                    detailLoaded = false;
                    addOperationDetails(operationDetail);
                }
            }
        });
    }

    /**
     * Appends the operation rows in a fixed order; list-valued fields get one numbered row per
     * entry, and numeric counts of 0 are shown blank.
     */
    private void addOperationDetails(OperationDetailBean message) {
        addItem("手术房间", message.getRoomName());

        List<OperationDetailBean.OpDiagListBean> opDiagList = message.getOpDiagList();
        // Labels are 1-based while get uses i - 1; for example, two diagnoses give 术前诊断1 and
        // 术前诊断2.
        for (int i = 1; i <= opDiagList.size(); i++) {
            String diagName = opDiagList.get(i - 1).getDiagName();
            addItem("术前诊断" + i, diagName);
        }
        // An empty list still produces one unnumbered row with a blank value, so the label stays
        // on screen; the same pattern repeats for operation names, assistants, nurses and
        // trainees.
        if (opDiagList.size() == 0) {
            addItem("术前诊断", "");
        }

        List<OperationDetailBean.OpNameListBean> opNameList = message.getOpNameList();
        for (int i = 1; i <= opNameList.size(); i++) {
            String opName = opNameList.get(i - 1).getItemName();
            addItem("手术名称" + i, opName);
        }
        if (opNameList.size() == 0) {
            addItem("手术名称", "");
        }

        addItem("麻醉类型", message.getAnesTypeName());
        addItem("手术规模", message.getDegreeName());
        addItem("手术分类", message.getOpsKindName());
        addItem("手术台类型", message.getConsoleTypeName());
        addItem("指导医生", message.getGuiDocdName());
        addItem("审批医生", message.getApproveDocdName());
        addItem("手术医生", message.getOpDoctorName());
        addItem("手术医生科室", message.getDocDpcdName());
        addItem("开始时间", DateUtils.formatDateTime(message.getEnterDate()));
        addItem("结束时间", DateUtils.formatDateTime(message.getOutDate()));
        addItem("执行科室", message.getExecDeptName());
        String bedwardName = message.getBedwardName();
        // A non-empty name gets the " 房间" suffix, so "3" becomes "3 房间"; null or empty shows
        // blank.
        addItem("房号", TextUtils.isEmpty(bedwardName) ? "" : bedwardName + " 房间");
        addItem("血型", message.getBloodName());
        addItem("血液成分", message.getBloodType());
        int bloodNum = message.getBloodNum();
        // Zero is treated as not recorded: 0 shows as blank while, for example, 400 shows as
        // "400"; the counts below follow the same rule.
        addItem("用血量", bloodNum == 0 ? "" : String.valueOf(bloodNum));
        addItem("单位", message.getBloodUnit());
        addItem("术前血压", message.getForepress());
        addItem("术后血压", message.getSteppress());
        int forepulse = message.getForepulse();
        addItem("术前脉搏", forepulse == 0 ? "" : String.valueOf(forepulse));
        int steppulse = message.getSteppulse();
        addItem("术后脉搏", steppulse == 0 ? "" : String.valueOf(steppulse));
        int scarNum = message.getScarNum();
        addItem("褥疮数量", scarNum == 0 ? "" : String.valueOf(scarNum));
        int transfusionQty = message.getTransfusionQty();
        addItem("输液量", transfusionQty == 0 ? "" : String.valueOf(transfusionQty));
        int sampleQty = message.getSampleQty();
        addItem("标本数量", sampleQty == 0 ? "" : String.valueOf(sampleQty));
        int guidtubeNum = message.getGuidtubeNum();
        addItem("引流管个数", guidtubeNum == 0 ? "" : String.valueOf(guidtubeNum));
        int letBlood = message.getLetBlood();
        addItem("抽血次数", letBlood == 0 ? "" : String.valueOf(letBlood));
        int mainLine = message.getMainLine();
        addItem("静注次数", mainLine == 0 ? "" : String.valueOf(mainLine));
        int muscleLine = message.getMuscleLine();
        addItem("肌注次数", muscleLine == 0 ? "" : String.valueOf(muscleLine));
        int transfusion = message.getTransfusion();
        addItem("输液次数", transfusion == 0 ? "" : String.valueOf(transfusion));
        int transoxyen = message.getTransoxyen();
        addItem("输氧次数", transoxyen == 0 ? "" : String.valueOf(transoxyen));
        int stale = message.getStale();
        addItem("导尿次数", stale == 0 ? "" : String.valueOf(stale));
        addItem("切口类型", message.getInciTypeName());

        List<OperationDetailBean.ZsDocListBean> zsDocList = message.getZsDocList();
        for (int i = 1; i <= zsDocList.size(); i++) {
            String emplName = zsDocList.get(i - 1).getEmplName();
            addItem("助手" + i, emplName);
        }
        if (zsDocList.size() == 0) {
            addItem("助手", "");
        }

        List<OperationDetailBean.XiShouListBean> xiShouList = message.getXiShouList();
        for (int i = 1; i <= xiShouList.size(); i++) {
            String emplName = xiShouList.get(i - 1).getEmplName();
            addItem("洗手护士" + i, emplName);
        }
        if (xiShouList.size() == 0) {
            addItem("洗手护士", "");
        }

        List<OperationDetailBean.XunHuiListBean> xunHuiList = message.getXunHuiList();
        for (int i = 1; i <= xunHuiList.size(); i++) {
            String emplName = xunHuiList.get(i - 1).getEmplName();
            addItem("巡回护士" + i, emplName);
        }
        if (xunHuiList.size() == 0) {
            addItem("巡回护士", "");
        }

        List<OperationDetailBean.JinXiuListBean> jinXiuList = message.getJinXiuList();
        for (int i = 1; i <= jinXiuList.size(); i++) {
            String emplName = jinXiuList.get(i - 1).getEmplName();
            addItem("进修人员" + i, emplName);
        }
        if (jinXiuList.size() == 0) {
            addItem("进修人员", "");
        }

        // Only "1" reads as 清醒; any other value, including null, reads as 不清醒.
        addItem("术前是否清醒", "1".equals(message.getForeynsober()) ? "清醒" : "不清醒");
        addItem("术后是否清醒", "1".equals(message.getStepynsober()) ? "清醒" : "不清醒");
        addYesNoItem("是否危重", message.getDanger());
        addYesNoItem("是否隔离", message.getSeperate());
        addYesNoItem("是否收费", message.getYnfee());
        addYesNoItem("是否感染", message.getQuestion());
        addYesNoItem("是否有菌", message.getYngerm());
        addResultItem("备注", message.getRemark());
    }

    public void loadOperationDetail(String operationId) {
        OperationDetailRequest2 operationDetailRequest2 = new OperationDetailRequest2(OperationDetailActivity.this, operationId);
        // Runs in parallel with the patient request that init starts just before it.
        operationDetailRequest2.execute(new Action1<OperationDetailBean>() {
            @Override
            public void call(OperationDetailBean operationDetailBean) {
                operationDetail = operationDetailBean;
                // Draws now only if the patient callback already ran; otherwise the stored bean
                // waits for that callback.
                if (detailLoaded) {
                    addOperationDetails(operationDetailBean);
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_operation_detail;
    }

    @Override
    protected void init() {
        String operationId = getIntent().getStringExtra("operation_id");
        String clinicNo = getIntent().getStringExtra("clinicNo");
        // pasource defaults to 1 when the extra is absent and is passed both to the patient
        // request and to the link's extras.
        int pasource = getIntent().getIntExtra("pasource", 1);
        commonTitleTv.setText(getString(R.string.operation_title));
        // The patient request is started first, but the order on screen is fixed by the callbacks'
        // hand-off, not by this call order.
        loadPatientMessage(clinicNo, pasource);
        loadOperationDetail(operationId);
    }

    @OnClick({R.id.commonBackImg})
    public void onClick() {
        finish();
    }
}
