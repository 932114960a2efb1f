/*
 * Shows one pending diagnosis for review and sends the reviewer's pass or reject decision along
 * with an optional reply. init reads the diagnosis id and patient account from the launching
 * intent, attaches the reply box listeners, then calls loadDetails, which fetches the record and
 * switches the overlay between loading, content, empty and error. Tapping reject or pass stores a
 * decision code in approvalResult and opens a confirm dialog whose callback runs submitAudit.
 * submitAudit posts that code with replyContent, which the text watcher keeps current, and on
 * success closes the screen.
 */
package com.hr.deanoffice.ui.xsmodule.xkdiagnose;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.XKAuditDiagnoseBean;
import com.hr.deanoffice.bean.XKDiagnoseDetailsBean;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.ui.chat.util.KeyboardHelper;
import com.hr.deanoffice.ui.view.dialog.ConfirmDialog;
import com.hr.deanoffice.utils.IdCardUtils;
import com.hr.deanoffice.utils.UserUtils;

import java.util.HashMap;

import rx.functions.Action0;
import rx.functions.Action2;

public class XKAuditDiagnoseActivity extends BaseActivity {

    @BindView(R.id.et_read_content)
    EditText etReadContent;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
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
    @BindView(R.id.ll_back)
    LinearLayout llBack;

    // 空布局
    @BindView(R.id.fl)
    FrameLayout fl;
    /**
     * Inside the fl overlay, ivEmpty marks the no-data state and tvError the failure state; the
     * four show methods below are the only code that toggles them.
     */
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_error)
    TextView tvError;

    //回复文本
    private String replyContent = "";
    //诊断id
    private String diagnoseId = "";
    //患者账号
    private String patientAccount = "";
    //审批结果 1是通过  2是不通过
    private String approvalResult = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_xk_audit_diagnose;
    }

    /**
     * getStringExtra yields null for an absent extra, so diagnoseId and patientAccount can become
     * null instead of their "" defaults and are then put into the request maps unchanged.
     * Listeners are attached before the first load.
     */
    @Override
    protected void init() {
        diagnoseId = getIntent().getStringExtra("xk_wait_audit_one");
        patientAccount = getIntent().getStringExtra("xk_wait_audit_two");

        //初始化各种监听
        initListeners();
        //获取默认数据
        loadDetails();
    }

    /**
     * A single handler serves all five clickable views and dispatches on the view id.
     */
    @OnClick({R.id.iv_back, R.id.tv_error, R.id.iv_delete, R.id.tv_reject, R.id.tv_pass})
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
            case R.id.iv_delete: {
                //清空痕迹
                replyContent = "";
                etReadContent.setText("");
                etReadContent.setCursorVisible(true);
                KeyboardHelper.getInstance().showKeyboard(context, etReadContent);
                break;
            }
            case R.id.tv_reject: {
                //不通过
                approvalResult = "2";
                ConfirmDialog confirmDialog = new ConfirmDialog(context, 1);
                confirmDialog.setTitle("提示").setMessage("确定不通过?").onConfirm(new Action0() {
                    @Override
                    public void call() {
                        submitAudit();
                    }
                });
                break;
            }
            case R.id.tv_pass: {
                //通过审核
                approvalResult = "1";
                ConfirmDialog confirmDialog = new ConfirmDialog(context, 1);
                confirmDialog.setTitle("提示").setMessage("确定通过?").onConfirm(new Action0() {
                    @Override
                    public void call() {
                        submitAudit();
                    }
                });
                break;
            }
        }
    }

    private void initListeners() {
        etReadContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // s + "" turns the CharSequence into a String on every change, so replyContent
                // always holds the full current text rather than the changed span.
                replyContent = s + "";
                // The toast repeats on each change while the text is 100 characters or longer (for
                // example, 100 > 99); this code does not remove any characters.
                if (s.length() > 99) {
                    ToastUtils.show("备注限制100字内");
                }
                if (TextUtils.isEmpty(replyContent)) {
                    ivDelete.setVisibility(View.GONE);
                } else {
                    ivDelete.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        etReadContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Losing focus always hides the icon; gaining focus shows it only when
                // replyContent is non-empty.
                if (hasFocus) {
                    if (TextUtils.isEmpty(replyContent)) {
                        ivDelete.setVisibility(View.GONE);
                    } else {
                        ivDelete.setVisibility(View.VISIBLE);
                    }
                } else {
                    ivDelete.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Loading shows fl alone; content hides all three views; empty adds ivEmpty; error adds
     * tvError. The null checks let these helpers run after unbind has cleared the view fields.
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
        // The overlay switches to loading first, so old content or a previous error stays covered
        // while the request runs; the tvError reload comes back through here.
        showLoading();
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", diagnoseId);
        DiagnoseDetailsRequest happyUser = new DiagnoseDetailsRequest(context, params);
        happyUser.execute(new Action2<XKDiagnoseDetailsBean, String>() {
            @Override
            public void call(XKDiagnoseDetailsBean xkDiagnoseDetailsBean, String resultCode) {
                // A result that arrives after the screen has started finishing is dropped, so no
                // views of a closing activity are touched.
                if (context.isFinishing()) {
                    return;
                }
                // Code "0" means data, "1" means no record, and anything else is an error. With
                // "0" and a null bean the empty state is shown.
                if (TextUtils.equals(resultCode, "0")) {
                    if (xkDiagnoseDetailsBean != null) {
                        // Each value is null-coalesced to "" before it is concatenated, so a
                        // missing field shows an empty suffix instead of the text "null".
                        String patientName = xkDiagnoseDetailsBean.getPatientName() == null ? "" : xkDiagnoseDetailsBean.getPatientName();
                        String bookTime = xkDiagnoseDetailsBean.getBookTime() == null ? "" : xkDiagnoseDetailsBean.getBookTime();
                        String patientSex = xkDiagnoseDetailsBean.getPatientSex() == null ? "" : xkDiagnoseDetailsBean.getPatientSex();
                        String patientAge = xkDiagnoseDetailsBean.getPatientAge() == null ? "" : xkDiagnoseDetailsBean.getPatientAge();
                        String patientIdentitycard = xkDiagnoseDetailsBean.getPatientIdentitycard() == null ? "" : xkDiagnoseDetailsBean.getPatientIdentitycard();
                        String idcardCode = xkDiagnoseDetailsBean.getIdcardCode() == null ? "" : xkDiagnoseDetailsBean.getIdcardCode();
                        String bookDate = xkDiagnoseDetailsBean.getBookDate() == null ? "" : xkDiagnoseDetailsBean.getBookDate();
                        String bookRemark = xkDiagnoseDetailsBean.getBookRemark() == null ? "" : xkDiagnoseDetailsBean.getBookRemark();
                        tvPatientName.setText("患者姓名：" + patientName);
                        tvPatientTime.setText("提交时间：" + bookTime);
                        tvSexAge.setText("性别：" + patientSex + "   年龄：" + patientAge);
                        // The ID card number reaches the screen only after passing through
                        // IdCardUtils.mask.
                        tvIdcard.setText("身份证号：" + IdCardUtils.mask(patientIdentitycard));
                        tvCode.setText("就诊卡号：" + idcardCode);
                        tvTime.setText("面诊时间：" + bookDate);
                        tvPatientContent.setText(bookRemark);
                        //展示内容
                        showContent();
                    } else {
                        showEmpty();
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

    /**
     * description ：提交审核
     */
    public void submitAudit() {
        // All five values are read when the method is called, so the reply sent is the box's text
        // at confirm time, possibly "".
        HashMap<String, Object> params = new HashMap<>();
        params.put("account", UserUtils.getAccount());
        params.put("id", diagnoseId);
        params.put("approvalResult", approvalResult);
        params.put("docReplyContent", replyContent);
        params.put("patientAccount", patientAccount);

        AuditDiagnoseRequest happyUser = new AuditDiagnoseRequest(context, params);
        happyUser.execute(new Action2<XKAuditDiagnoseBean, String>() {
            @Override
            public void call(XKAuditDiagnoseBean xkAuditDiagnoseBean, String resultCode) {
                // As in loadDetails, a late result for a finishing screen is ignored.
                if (context.isFinishing()) {
                    return;
                }
                // Only code "0" with a non-null bean toasts the server message (coalesced to "")
                // and closes the screen; code "1" and every other code show the same failure toast
                // and leave the screen open for another try.
                if (TextUtils.equals(resultCode, "0")) {
                    if (xkAuditDiagnoseBean != null) {
                        String resMsg = xkAuditDiagnoseBean.getResMsg() == null ? "" : xkAuditDiagnoseBean.getResMsg();
                        ToastUtils.show(resMsg);
                        finish();
                    }
                } else if (TextUtils.equals(resultCode, "1")) {
                    //错误
                    ToastUtils.show("请求失败");
                } else {
                    //异常
                    ToastUtils.show("请求失败");
                }
            }
        });
    }

}
