/*
 * Builds a read-only detail screen for one operation application by appending rows, built at
 * runtime, to a single vertical LinearLayout. init reads the operation id, clinic code and patient
 * source from the Intent and starts two requests at once, one for the patient and one for the
 * application. Their callbacks share operationDetail and patientLoaded, so the patient block is
 * placed before the operation rows whichever response comes back first. Each add* helper creates
 * one view and appends it to operationDetailLl, so the order of calls in showOperationDetail is
 * the order on screen.
 */
package com.hr.deanoffice.ui.operationmanager.detailactivity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.ApplyOperationDetailBean;
import com.hr.deanoffice.bean.PatientMessageBean;
import com.hr.deanoffice.common.util.date.DateUtils;
import com.hr.deanoffice.net.JsonUtils;
import com.hr.deanoffice.net.request.OperationDetailRequest;
import com.hr.deanoffice.net.request.PatientInfoRequest;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.ui.view.ConsultationItemLayout;
import com.hr.deanoffice.ui.view.ConsultationResultItemLayout;
import com.hr.deanoffice.utils.qrcode.DensityUtil;

import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

public class ApplyOperationDetailActivity extends BaseActivity {


    @BindView(R.id.common_title_tv)
    TextView commonTitleTv;
    /**
     * Container for every row added at runtime. Each helper appends here and nothing in this class
     * removes rows, so rendering the detail twice would show it twice.
     */
    @BindView(R.id.operation_detail_ll)
    LinearLayout operationDetailLl;
    /**
     * Patient source: sent with the patient request and forwarded to PatientMessageActivity. It is
     * 1 when the Intent carries no pasource extra.
     */
    private int paSource;
    /**
     * Used both as the key of the patient lookup and as clinicNo in the operation detail request.
     */
    private String clinicCode;

    /**
     * 添加是和否选项
     */
    private void addYesNoItem(String title, int yesNo) {
        // Only the exact value 1 maps to the yes label; 0, 2 or any other int shows no.
        addItem(title, (1 == yesNo) ? "是" : "否");
    }

    /**
     * 添加分隔栏
     */
    private void addDivider() {
        // A full-width 5dp band in the line colour that separates groups of rows. dp2px turns the
        // dp size into pixels for the current screen density.
        View view1 = new View(ApplyOperationDetailActivity.this);
        view1.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(this, 5.0F)));
        view1.setBackgroundColor(this.getResources().getColor(R.color.line));
        operationDetailLl.addView(view1);
    }

    /**
     * 添加查看患者信息的连接
     */
    private void addPatientLink(String title, PatientMessageBean bean) {
        //患者信息入口
        TextView title_tv = new TextView(ApplyOperationDetailActivity.this);
        title_tv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(this, 50.0F)));
        title_tv.setBackgroundColor(this.getResources().getColor(R.color.pink));
        title_tv.setText(title);
        title_tv.setTextColor(this.getResources().getColor(R.color.deep_pink));
        title_tv.setGravity(Gravity.CENTER);
        // The click handler uses the bean passed to this method, so the next screen gets the same
        // patient object shown here, along with the current paSource.
        title_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //进入查看患者信息（传递bean对象）
                Intent intent = new Intent(ApplyOperationDetailActivity.this, PatientMessageActivity.class);
                // putExtra only accepts the bean as a Serializable or Parcelable, so
                // PatientMessageBean must stay one of those for this to compile.
                intent.putExtra("patientMessageBean", bean);
                intent.putExtra("pasource", paSource);
                startActivity(intent);
            }
        });
        operationDetailLl.addView(title_tv);
    }

    /**
     * Same append pattern as addItem but with ConsultationResultItemLayout, which the detail uses
     * for diagnoses, operation names and free-text notes.
     */
    private void addResultItem(String titile, String result) {
        ConsultationResultItemLayout cR = new ConsultationResultItemLayout(ApplyOperationDetailActivity.this);
        cR.setTypeText(titile);
        cR.setMessage(result);
        operationDetailLl.addView(cR);
    }

    /**
     * 添加mes到详情表中
     */
    private void addItem(String title, String mes) {
        // A new view is made on every call; rows are never reused or updated in place.
        ConsultationItemLayout c = new ConsultationItemLayout(ApplyOperationDetailActivity.this);
        c.setTypeText(title);
        c.setMessage(mes);
        operationDetailLl.addView(c);
    }

    /**
     * 加载患者的信息
     */
    private void addPatientInfo(PatientMessageBean bean) {
        // These six rows, the link and a divider always come first, because showOperationDetail is
        // only reached after this block has been added or skipped.
        addItem("患者姓名", bean.getPatientName());
        addItem("性别", bean.getReportSex());
        addItem("年龄", bean.getReportAge());
        addItem("就诊卡号", bean.getCardNo());
        addItem("门诊号", bean.getClinicCode());
        addItem("科室", bean.getDeptName());
        addPatientLink("查看更多该患者信息", bean);
        addDivider();
    }

    /**
     * 获取patientmessage信息
     */
    private void loadPatientInfo(String clinicCode, int paSource) {
        // The response arrives as a raw string in call below and is parsed there by hand.
        PatientInfoRequest patientRequest = new PatientInfoRequest(this, clinicCode, paSource);
        patientRequest.execute(new Action1<String>() {
            @Override
            public void call(String s) {
                // If parsing fails, jsonObject stays null and the exception is only printed.
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(s);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The patient object is read from the "rows" key. If the body does not parse or it
                // cannot be mapped, the patient block is skipped, but the flag below is still set so
                // the detail is still shown.
                PatientMessageBean patientMessageBean = jsonObject == null ? null
                        : JsonUtils.fromJson(jsonObject.optString("rows"), PatientMessageBean.class);
                if (patientMessageBean != null) {
                    addPatientInfo(patientMessageBean);
                }
                // The patient step counts as done even when no patient block was added, so a
                // failed or empty patient response does not hold back the operation detail.
                patientLoaded = true;
                // If the detail response came first, its callback stored it without rendering, so
                // it is rendered now. With the flag cleared again, a later run of the detail
                // callback stores the bean but does not append a second copy.
                if (operationDetail != null) {
                    patientLoaded = false;
                    showOperationDetail(operationDetail);
                }
            }
        });

    }

    /**
     * Holds the detail response until the patient step is done; null means the detail has not
     * arrived yet.
     */
    private ApplyOperationDetailBean operationDetail;

    /**
     * 加载手术申请的详情
     */
    public void loadOperationDetail(String operationId, String clinicNo) {
        // Hashtable rejects null keys and values. A null clinicNo or operationId, such as a
        // missing Intent extra, therefore throws NullPointerException here before any request is
        // made.
        Map<String, Object> map = new Hashtable<>();
        map.put("clinicNo", clinicNo);
        map.put("id", operationId);
        OperationDetailRequest request = new OperationDetailRequest(this, map);

        request.execute(new Action1<ApplyOperationDetailBean>() {
            @Override
            public void call(ApplyOperationDetailBean applyOperationDetailBean) {
                // Stored in every case so that the patient callback can render it if the patient
                // step finishes later.
                operationDetail = applyOperationDetailBean;

                if (patientLoaded) {    //患者信息已经显示后才展示详情
                    showOperationDetail(operationDetail);
                }
            }
        });
    }

    /**
     * 展示手术申请详情
     */
    private void showOperationDetail(ApplyOperationDetailBean operationDetail) {
        addItem("手术室", operationDetail.getExecDeptName());


        List<ApplyOperationDetailBean.DiagNameListBean> diagNameList = operationDetail.getDiagNameList();
        List<ApplyOperationDetailBean.OpNameListBean> opNameList = operationDetail.getOpNameList();
        // Custom operation is yes when the first operation's itemId is null or empty. Only the
        // first entry is checked, and an empty list leaves the value blank.
        if (opNameList.size() > 0) {
            addItem("自定义手术", TextUtils.isEmpty(opNameList.get(0).getItemId()) ? "是" : "否");
        } else {
            addItem("自定义手术", "");
        }

        if (diagNameList.size() > 0) {
            // Same rule for diagnoses, written the other way round: a non-empty icdCode on the
            // first diagnosis shows no, and a null or empty one shows yes.
            addItem("自定义诊断", !TextUtils.isEmpty(diagNameList.get(0).getIcdCode()) ? "否" : "是");
        } else {
            addItem("自定义诊断", "");
        }
        addDivider();
        addItem("手术规模", operationDetail.getDegreeName());
        addItem("手术分类", operationDetail.getOpTypeName());
        addItem("台类型", operationDetail.getConsoleTypeName());
        addItem("麻醉类型", operationDetail.getAnesTypeName());
        addItem("麻醉方式", operationDetail.getAneWayName());
        addDivider();
        // Labels are numbered from 1. With two diagnoses, list indexes 0 and 1 get the label with
        // suffix 1 and 2. An empty list gets one unnumbered blank row instead.
        for (int j = 1; j < diagNameList.size() + 1; j++) {
            ApplyOperationDetailBean.DiagNameListBean bean = diagNameList.get(j - 1);
            addResultItem("术前诊断" + j, bean.getDiagName());
        }
        if (diagNameList.size() == 0)
            addResultItem("术前诊断", "");
        for (int j = 1; j < opNameList.size() + 1; j++) {
            ApplyOperationDetailBean.OpNameListBean bean = opNameList.get(j - 1);
            addResultItem("拟手术名称" + j, bean.getItemName());
        }
        if (opNameList.size() == 0)
            addResultItem("拟手术名称", "");
        addDivider();

        addItem("预约时间", DateUtils.formatDate(operationDetail.getPreDate()));
        addItem("预约用时", operationDetail.getDuration());
        addItem("手术体位", operationDetail.getOpertionpositionName());
        addItem("手术医生科室", operationDetail.getOpDoctordeptName());
        addItem("手术医生", operationDetail.getOpDoctorName());
        addItem("指导医生", operationDetail.getGuiDoctorName());
        addYesNoItem("随台护士", operationDetail.getIsneedacco());
        // A count of 0 is shown as blank rather than "0": accoNurse 3 shows "3", and 0 shows "".
        // The same rule applies to the prep nurse, helper and wash nurse counts below.
        int accoNurse = operationDetail.getAccoNurse();
        addItem("随台护士数", (accoNurse == 0) ? "" : String.valueOf(accoNurse));
        addYesNoItem("巡回护士", operationDetail.getIsneedprep());
        int prepNurse = operationDetail.getPrepNurse();
        addItem("巡回护士数", (prepNurse == 0) ? "" : String.valueOf(prepNurse));
        int helperNum = operationDetail.getHelperNum();
        addItem("助手数", (helperNum == 0) ? "" : String.valueOf(helperNum));
        List<ApplyOperationDetailBean.ZsDocListBean> zsDocList = operationDetail.getZsDocList();
        // Helpers are numbered from 1 like the diagnoses. An empty list gives one unnumbered blank
        // helper row, so the section never disappears.
        for (int j = 1; j < zsDocList.size() + 1; j++) {
            ApplyOperationDetailBean.ZsDocListBean bean = zsDocList.get(j - 1);
            addItem("助手" + j, bean.getEmplName());
        }
        if (zsDocList.size() == 0)
            addItem("助手", "");
        int washNurse = operationDetail.getWashNurse();
        addItem("洗手护士数", (washNurse == 0) ? "" : String.valueOf(washNurse));
        addDivider();
        addItem("切口类型", operationDetail.getInciTypeName());
        addItem("感染类型", operationDetail.getInfectTypeName());
        addResultItem("手术注意事项", operationDetail.getOpsNote());
        addResultItem("临床表现", operationDetail.getClinical());
        addResultItem("手术禁忌症", operationDetail.getContraindication());
        addResultItem("手术适应症", operationDetail.getIndication());
        addResultItem("目前病人情况", operationDetail.getStitution());
        addResultItem("术前准备", operationDetail.getPreparation());
        addResultItem("可能的并发症", operationDetail.getComplication());
        addDivider();
        addItem("家属关系", operationDetail.getRelaName());
        addItem("签字家属", operationDetail.getFolk());
        addResultItem("家属意见", operationDetail.getFolkComment());
        addDivider();
        addYesNoItem("是否加急", operationDetail.getIsurgent());
        addYesNoItem("是否特殊手术", operationDetail.getIsspecial());
        addYesNoItem("病理检查", operationDetail.getIsneedpathology());
        addYesNoItem("自体血回输", operationDetail.getIsautoblood());

        // Only 1 shows the germ-present label; every other value, including 0, shows the sterile
        // label.
        if (1 == operationDetail.getIsgerm())
            addItem("是否有菌", "有菌");
        else
            addItem("是否有菌", "无菌");
        addYesNoItem("是否重症", operationDetail.getIsheavy());

        addDivider();
        addResultItem("特殊说明", operationDetail.getApplyRemark());
        addYesNoItem("使用自费项目", operationDetail.getIsownexpense());
        addDivider();
        addItem("申请医生", operationDetail.getApplyDoctorName());
        // applyDate is shown as the bean returns it, while preDate above goes through
        // DateUtils.formatDate.
        addItem("申请日期", operationDetail.getApplyDate());

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_operation_detail;
    }

    @Override
    protected void init() {
        // Both requests start here without waiting for each other. The patientLoaded and
        // operationDetail hand-off decides the order of the rendered blocks.
        Intent intent = getIntent();
        String operationId = intent.getStringExtra("operation_id");
        clinicCode = intent.getStringExtra("clinicCode");
        paSource = intent.getIntExtra("pasource", 1);
        commonTitleTv.setText(getString(R.string.operation_detail) + "");
        loadPatientInfo(clinicCode, paSource);
        loadOperationDetail(operationId, clinicCode);
    }

    /**
     * Set true once the patient response has been handled. It is written in the patient callback
     * and read in the detail callback.
     */
    private boolean patientLoaded = false;

    @OnClick({R.id.img_back})
    public void onClick(View v) {
        // Only the back image is registered, so every click that reaches here finishes the screen.
        switch (v.getId()) {
            case R.id.img_back:
                //返回操作
                finish();
                break;
        }
    }
}
