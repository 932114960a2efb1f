/*
 * Shows one leave-word record, the patient's message and the doctor's reply, fetched by the id
 * that XLAlreadyRevertFragment puts in the intent. init reads the extras and calls loadDetail,
 * which shows the loading state, sends the id and, in its callback, fills six text views or
 * switches to the empty or error state. Tapping the error text repeats loadDetail; the return
 * control closes the screen.
 */
package com.hr.deanoffice.ui.xsmodule.xlleaveword;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.XLLeaveWordDetailsBean;
import com.hr.deanoffice.parent.base.BaseActivity;

import java.util.HashMap;

import rx.functions.Action2;

/**
 * 留言详情
 */

public class XLLeaveWordDetailsActivity extends BaseActivity {

    @BindView(R.id.tv_patient_name)
    TextView tvPatientName;
    @BindView(R.id.tv_patient_time)
    TextView tvPatientTime;
    @BindView(R.id.tv_patient_content)
    TextView tvPatientContent;
    @BindView(R.id.tv_doctor_name)
    TextView tvDoctorName;
    @BindView(R.id.tv_doctor_time)
    TextView tvDoctorTime;
    @BindView(R.id.tv_read_content)
    TextView tvReadContent;
    @BindView(R.id.fl)
    FrameLayout fl;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_error)
    TextView tvError;
    /**
     * These defaults are replaced in init by getStringExtra, which yields null when an extra is
     * absent; XLAlreadyRevertFragment always puts non-null strings.
     */
    private String recordId = "";
    private String patientAccount = "";

    /**
     * Differs from showContent only in leaving fl visible while the request runs; neither touches
     * the six text views.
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

    private void showContent() {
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

    private void showEmpty() {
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

    private void showError() {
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

    @Override
    protected int getLayoutId() {
        return R.layout.activity_xl_leave_word_details;
    }

    @Override
    protected void init() {
        recordId = getIntent().getStringExtra("xj_already_revert_one");
        patientAccount = getIntent().getStringExtra("xj_already_revert_two");
        // Must follow the extras read, since loadDetail sends recordId.
        loadDetail();
    }

    public void loadDetail() {
        showLoading();
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", recordId);
        LeaveWordDetailRequest request = new LeaveWordDetailRequest(context, params);
        request.execute(new Action2<XLLeaveWordDetailsBean, String>() {
            @Override
            public void call(XLLeaveWordDetailsBean bean, String code) {
                // Stops once the activity is closing, so views are not updated on a screen being
                // torn down.
                if (context.isFinishing()) {
                    return;
                }
                // "0" with a body fills the views; "0" without one and "1" both show the empty
                // state; any other code, including null, shows the error.
                if (TextUtils.equals(code, "0")) {
                    if (bean != null) {
                        // Each null field becomes an empty string, so a missing value still shows
                        // its label, e.g. "回复医生：" alone when the employee name is null.
                        String patientName = bean.getPatientName() == null ? "" : bean.getPatientName();
                        String patientTime = bean.getPatientRemarkTime() == null ? "" : bean.getPatientRemarkTime();
                        String patientContent = bean.getPatientRemark() == null ? "" : bean.getPatientRemark();
                        String doctorName = bean.getEmployeeName() == null ? "" : bean.getEmployeeName();
                        String doctorTime = bean.getDocReplyTime() == null ? "" : bean.getDocReplyTime();
                        String readContent = bean.getDocReplyContent() == null ? "" : bean.getDocReplyContent();

                        tvPatientName.setText("患者姓名：" + patientName);
                        tvPatientTime.setText("留言时间：" + patientTime);
                        // The two message bodies get no label prefix, unlike the other four lines.
                        tvPatientContent.setText(patientContent);
                        tvDoctorName.setText("回复医生：" + doctorName);
                        tvDoctorTime.setText("回复时间：" + doctorTime);
                        tvReadContent.setText(readContent);
                        showContent();
                    } else {
                        showEmpty();
                    }
                } else {
                    if (TextUtils.equals(code, "1")) {
                        showEmpty();
                    } else {
                        showError();
                    }
                }
            }
        });
    }

    @OnClick({R.id.mReturn, R.id.tv_error})
    public void onClick(View view) {
        switch (view.getId()) {
            // mReturn has no field here; it is bound only for this click.
            case R.id.mReturn:
                finish();
                break;
            case R.id.tv_error:
                // A retry reloads with the same recordId and passes through the loading state
                // again.
                loadDetail();
                break;
        }
    }

}
