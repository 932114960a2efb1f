/*
 * Shows a diagnosis that has already been reviewed, read-only. init takes the id from the intent
 * and calls loadDetails, which shows the loading overlay, requests the record by id, and fills the
 * patient fields, the decision label and its color, and the doctor's reply. The overlay helpers
 * switch between loading, content, empty and error. Tapping the error text reloads, and the back
 * button closes the screen.
 */
package com.hr.deanoffice.ui.xsmodule.xkdiagnose;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.XKDiagnoseDetailsBean;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.utils.IdCardUtils;

import java.util.HashMap;

import rx.functions.Action2;

public class XKDiagnoseDetailsActivity extends BaseActivity {

    @BindView(R.id.tv_patient_name)
    TextView tvPatientName;
    @BindView(R.id.tv_patient_time)
    TextView tvPatientTime;
    @BindView(R.id.tv_patient_content)
    TextView tvPatientContent;
    @BindView(R.id.tv_sex_age)
    TextView tvSexAge;
    @BindView(R.id.tv_idcard)
    TextView tvIdcard;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_time)
    TextView tvTime;

    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_is_pass)
    TextView tvIsPass;

    // 空布局
    @BindView(R.id.fl)
    FrameLayout fl;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_error)
    TextView tvError;

    //诊断id
    private String diagnoseId = "";
    //患者账号
    private String patientAccount = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_xk_diagnose_details;
    }

    @Override
    protected void init() {
        // These extra keys differ from the ones the audit screen reads; a missing extra leaves the
        // field null.
        diagnoseId = getIntent().getStringExtra("xk_already_audit_one");
        patientAccount = getIntent().getStringExtra("xk_already_audit_two");
        //获取默认数据
        loadDetails();

    }

    /**
     * Only back and reload are clickable here; this screen has no decision buttons.
     */
    @OnClick({R.id.iv_back, R.id.tv_error})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                //返回
                finish();
                break;
            case R.id.tv_error:
                //重新加载
                loadDetails();
                break;
        }
    }

    /**
     * These are the same four fixed overlay combinations as on the audit screen, with null guards
     * so the helpers can run after unbind.
     */
    private void showLoading() {
        if (fl != null) fl.setVisibility(View.VISIBLE);
        if (ivEmpty != null) ivEmpty.setVisibility(View.GONE);
        if (tvError != null) tvError.setVisibility(View.GONE);
    }

    private void showContent() {
        if (fl != null) fl.setVisibility(View.GONE);
        if (ivEmpty != null) ivEmpty.setVisibility(View.GONE);
        if (tvError != null) tvError.setVisibility(View.GONE);
    }

    private void showEmpty() {
        if (fl != null) fl.setVisibility(View.VISIBLE);
        if (ivEmpty != null) ivEmpty.setVisibility(View.VISIBLE);
        if (tvError != null) tvError.setVisibility(View.GONE);
    }

    private void showError() {
        if (fl != null) fl.setVisibility(View.VISIBLE);
        if (ivEmpty != null) ivEmpty.setVisibility(View.GONE);
        if (tvError != null) tvError.setVisibility(View.VISIBLE);
    }

    /**
     * description ：加载数据
     */
    public void loadDetails() {
        // The loading overlay goes up before the request, and the record is fetched by id alone.
        showLoading();
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", diagnoseId);

        DiagnoseDetailsRequest happyUser = new DiagnoseDetailsRequest(context, params);
        happyUser.execute(new Action2<XKDiagnoseDetailsBean, String>() {
            @Override
            public void call(XKDiagnoseDetailsBean xkDiagnoseDetailsBean, String resultCode) {
                // Results for a screen that is already finishing are dropped before any view is
                // touched.
                if (context.isFinishing()) {
                    return;
                }
                // Code "1" shows the empty state; any code other than "0" or "1" shows the error
                // state with its reload text.
                if (TextUtils.equals(resultCode, "0")) {
                    if (xkDiagnoseDetailsBean != null) {
                        String patientName = xkDiagnoseDetailsBean.getPatientName() == null ? "" : xkDiagnoseDetailsBean.getPatientName();
                        String bookTime = xkDiagnoseDetailsBean.getBookTime() == null ? "" : xkDiagnoseDetailsBean.getBookTime();
                        String patientSex = xkDiagnoseDetailsBean.getPatientSex() == null ? "" : xkDiagnoseDetailsBean.getPatientSex();
                        String patientAge = xkDiagnoseDetailsBean.getPatientAge() == null ? "" : xkDiagnoseDetailsBean.getPatientAge();
                        String patientIdentitycard = xkDiagnoseDetailsBean.getPatientIdentitycard() == null ? "" : xkDiagnoseDetailsBean.getPatientIdentitycard();
                        String idcardCode = xkDiagnoseDetailsBean.getIdcardCode() == null ? "" : xkDiagnoseDetailsBean.getIdcardCode();
                        String bookDate = xkDiagnoseDetailsBean.getBookDate() == null ? "" : xkDiagnoseDetailsBean.getBookDate();
                        String bookRemark = xkDiagnoseDetailsBean.getBookRemark() == null ? "" : xkDiagnoseDetailsBean.getBookRemark();
                        // approvalResultName is the label that is displayed, while approvalResult
                        // is the code that picks its color.
                        String approvalResultName = xkDiagnoseDetailsBean.getApprovalResultName() == null ? "" : xkDiagnoseDetailsBean.getApprovalResultName();
                        String docReplyContent = xkDiagnoseDetailsBean.getDocReplyContent() == null ? "" : xkDiagnoseDetailsBean.getDocReplyContent();
                        String approvalResult = xkDiagnoseDetailsBean.getApprovalResult() == null ? "" : xkDiagnoseDetailsBean.getApprovalResult();

                        //赋值
                        tvPatientName.setText("患者姓名：" + patientName);
                        tvPatientTime.setText("提交时间：" + bookTime);
                        tvSexAge.setText("性别：" + patientSex + "   年龄：" + patientAge);
                        // As on the audit screen, the ID card number is passed through
                        // IdCardUtils.mask before it is shown.
                        tvIdcard.setText("身份证号：" + IdCardUtils.mask(patientIdentitycard));
                        tvCode.setText("就诊卡号：" + idcardCode);
                        tvTime.setText("面诊时间：" + bookDate);
                        tvPatientContent.setText(bookRemark);
                        tvIsPass.setText(approvalResultName);
                        // Only "2" turns the label red; "1", "" from a null code, or any other
                        // value gets the other color. The value was coalesced above, so equals
                        // cannot be called on null here.
                        if (approvalResult.equals("2")) {
                            tvIsPass.setTextColor(Color.parseColor("#ff0000"));
                        } else {
                            tvIsPass.setTextColor(Color.parseColor("#017572"));
                        }
                        tvRemark.setText(docReplyContent);
                        //展示内容
                        showContent();
                    }
                } else if (TextUtils.equals(resultCode, "1")) {
                    //无数据
                    showEmpty();
                } else {
                    //异常
                    showError();
                }
            }
        });
    }
}
