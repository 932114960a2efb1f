/*
 * Shows one patient message and lets the signed-in doctor write and submit a reply. init reads the
 * message id and the patient account from the intent, attaches the reply box listeners, and loads
 * the message details. The response code decides whether the text views are filled or an empty
 * view or a retryable error view is shown, all inside one frame. The submit button checks that
 * there is text, asks for confirmation, and then sends the id, the user code, the patient account
 * and the reply; a successful result closes the screen. replyContent, updated on each keystroke,
 * is the state the submit path reads.
 */
package com.hr.deanoffice.ui.xsmodule.xlleaveword;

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
import com.hr.deanoffice.bean.XLLeaveWordDetailsBean;
import com.hr.deanoffice.bean.XLSaveLeaveWordBean;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.ui.chat.util.KeyboardHelper;
import com.hr.deanoffice.ui.view.dialog.ConfirmDialog;
import com.hr.deanoffice.utils.UserUtils;

import java.util.HashMap;

import rx.functions.Action0;
import rx.functions.Action2;

/**
 * @Description: 留言板--保存回复
 */

public class XLSaveLeaveWordActivity extends BaseActivity {
    @BindView(R.id.ll_back)
    LinearLayout llBack;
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
    @BindView(R.id.tv_doctor_name)
    TextView tvDoctorName;
    @BindView(R.id.fl)
    FrameLayout fl;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_error)
    TextView tvError;

    /**
     * Mirrors the reply box on every change and is the value that gets sent; the clear icon resets
     * it to "".
     */
    private String replyContent = "";
    /**
     * Both values come from intent extras in init, and getStringExtra returns null when an extra
     * is absent, so they may end up null rather than "".
     */
    private String leaveWordId = "";
    private String patientAccount = "";

    /**
     * The status views sit inside the frame fl; the loading state shows the frame without the
     * empty image or the error text. The null checks let these helpers run even when a view was
     * not bound.
     */
    private void showLoading() {
        if (fl != null) {
            fl.setVisibility(View.VISIBLE);
        }
        if (ivEmpty != null) {
            ivEmpty.setVisibility(View.GONE);
        }
        if (tvError != null) {
            tvError.setVisibility(View.GONE);
        }
    }

    private void initListeners() {

        etReadContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                replyContent = "" + charSequence;
                // Example: typing the 200th character gives a length of 200, which is above 199,
                // so the notice shows; the text itself is not shortened, and each further change
                // shows the notice again.
                if (charSequence.length() > 199) {
                    ToastUtils.show("留言限制200字内");
                }
                if (TextUtils.isEmpty(replyContent)) {
                    ivDelete.setVisibility(View.GONE);
                } else {
                    ivDelete.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        etReadContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // The clear icon is always hidden when focus is lost; when focus returns it
                // reappears only if there is text.
                if(hasFocus){
                    if (TextUtils.isEmpty(replyContent)) {
                        ivDelete.setVisibility(View.GONE);
                    } else {
                        ivDelete.setVisibility(View.VISIBLE);
                    }
                }
                else {
                    ivDelete.setVisibility(View.GONE);
                }
            }
        });
    }

    private void hideStatusViews() {
        if (fl != null) {
            fl.setVisibility(View.GONE);
        }
        if (ivEmpty != null) {
            ivEmpty.setVisibility(View.GONE);
        }
        if (tvError != null) {
            tvError.setVisibility(View.GONE);
        }
    }

    private void showEmptyView() {
        if (fl != null) {
            fl.setVisibility(View.VISIBLE);
        }
        if (ivEmpty != null) {
            ivEmpty.setVisibility(View.VISIBLE);
        }
        if (tvError != null) {
            tvError.setVisibility(View.GONE);
        }
    }

    private void showErrorView() {
        if (fl != null) {
            fl.setVisibility(View.VISIBLE);
        }
        if (ivEmpty != null) {
            ivEmpty.setVisibility(View.GONE);
        }
        if (tvError != null) {
            tvError.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Every call, including a retry from the error text, first shows the loading state and then
     * replaces it based on the response.
     */
    public void loadDetails() {
        showLoading();

        HashMap<String, Object> map = new HashMap<>();
        map.put("id", leaveWordId);
        new LeaveWordDetailRequest(context, map).execute(new Action2<XLLeaveWordDetailsBean, String>() {
            @Override
            public void call(XLLeaveWordDetailsBean leaveWordDetailsBean, String code) {
                // The result arrives after the request ends, so it is dropped once the activity is
                // finishing, to avoid writing to a closing screen.
                if (context.isFinishing()) {
                    return;
                }
                if (TextUtils.equals(code, "0")) {
                    // With code "0" and a null bean none of the branches run, so the loading frame
                    // stays visible.
                    if (leaveWordDetailsBean != null) {

                        // Null fields become "" so the labels show their prefix with no value
                        // instead of the word null.
                        String patientName = leaveWordDetailsBean.getPatientName() == null ? "" : leaveWordDetailsBean.getPatientName();
                        String patientTime = leaveWordDetailsBean.getPatientRemarkTime() == null ? "" : leaveWordDetailsBean.getPatientRemarkTime();
                        String patientContent = leaveWordDetailsBean.getPatientRemark() == null ? "" : leaveWordDetailsBean.getPatientRemark();
                        String docName = leaveWordDetailsBean.getEmployeeName() == null ? "" : leaveWordDetailsBean.getEmployeeName();

                        tvPatientName.setText("患者姓名：" + patientName);
                        tvPatientTime.setText("留言时间：" + patientTime);
                        tvPatientContent.setText(patientContent);
                        tvDoctorName.setText("回复医生：" + docName);

                        hideStatusViews();
                    }
                } else if (TextUtils.equals(code, "1")) {
                    //当前数据为空
                    showEmptyView();
                } else {
                    // Any code other than "0" or "1", including null, shows the error text, and
                    // clicking it calls loadDetails again.
                    showErrorView();
                }


            }
        });
    }

    /**
     * Called only from the confirmation dialog, after onClick has refused an empty reply.
     */
    public void submitReply() {

        HashMap<String, Object> map = new HashMap<>();
        map.put("id", leaveWordId);//留言板ID
        map.put("docCode", UserUtils.getUserCode());//回复者账号
        map.put("patientAccount", patientAccount);//患者编号
        map.put("docReplyContent", replyContent);//回复内容
        new LeaveWordReplyRequest(context, map).execute(new Action2<XLSaveLeaveWordBean, String>() {
            @Override
            public void call(XLSaveLeaveWordBean saveLeaveWordBean, String code) {
                if (context.isFinishing()) {
                    return;
                }
                // Only code "0" with a non-null bean shows the success toast and closes the
                // screen; every other result leaves the screen open and unchanged.
                if (TextUtils.equals(code, "0")) {
                    if (saveLeaveWordBean != null) {
                        ToastUtils.show("提交成功");
                        finish();
                    }
                } else if (TextUtils.equals(code, "1")) {

                } else {

                }


            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.xl_save_leave_word_layout;
    }

    @Override
    protected void init() {

        // These keys carry the message id and the patient account that submitReply sends later.
        leaveWordId = getIntent().getStringExtra("xj_wait_revert_one");
        patientAccount = getIntent().getStringExtra("xj_wait_revert_two");

        initListeners();

        // The details load once at start-up; after that, only the retry on the error view reloads
        // them.
        loadDetails();

    }

    @OnClick({R.id.mReturn, R.id.iv_delete, R.id.tv_submit, R.id.tv_error})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_delete:
                replyContent = "";
                etReadContent.setText("");
                etReadContent.setCursorVisible(true);
                KeyboardHelper.getInstance().showKeyboard(context, etReadContent);
                break;

            case R.id.mReturn:
                finish();
                break;

            case R.id.tv_error:
                loadDetails();
                break;

            case R.id.tv_submit:
                // Only an exact empty string is refused, so a reply made only of spaces still
                // reaches the dialog.
                if (replyContent.equals("")) {
                    ToastUtils.show("请输入回复内容");
                    return;
                }
                // submitReply runs only from the dialog's confirm action, so cancelling the dialog
                // sends nothing.
                new ConfirmDialog(context, 1).setTitle("提交").setMessage("确认提交").onConfirm(new Action0() {
                    @Override
                    public void call() {
                        submitReply();
                    }
                });
                break;
        }
    }
}
