/*
 * Shows the current certificate's details and, when the user confirms, runs an authorization
 * handshake tied to the QR payload passed in the intent extra "qrData". init reads the first
 * certificate through CerManager's cert operator and fills the text views from it. A tap on
 * tvSureAuth chains four asynchronous steps: generate a random value, sign it, send the signature
 * to the server, then report status "2" or "3" for the QR payload. randomNumber and qrData carry
 * state from the click chain into submitCertStatus, and the screen closes only when that status
 * request succeeds.
 */
package com.hr.deanoffice.main.my.cerManager;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldebex.hnxacasdk.interfaces.ClientCertOperateCallback;
import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.HRHttpRespond;
import com.hr.deanoffice.common.util.Logger2;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.net.request.CertStatusRequest;
import com.hr.deanoffice.net.request.SignDataRequest;
import com.hr.deanoffice.parent.base.APPApplication;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.parent.view.pross.LoadingDialog;
import com.hr.deanoffice.common.util.date.DateUtils;
import com.hr.deanoffice.utils.UserUtils;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import rx.functions.Action2;

// 证书登录授权UI
public class MyCerAuthorizationActivity extends BaseActivity {
    @BindView(R.id.titlebar_back)
    ImageView titlebarBack;
    @BindView(R.id.title_content)
    TextView titleContent;
    @BindView(R.id.rlRoot)
    RelativeLayout rlRoot;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvOrgName)
    TextView tvOrgName;
    @BindView(R.id.tvDepeartName)
    TextView tvDepeartName;
    @BindView(R.id.tvIdentify)
    TextView tvIdentify;
    @BindView(R.id.tvStartTime)
    TextView tvStartTime;
    @BindView(R.id.tvSeriesNumber)
    TextView tvSeriesNumber;
    @BindView(R.id.tvSureAuth)
    TextView tvSureAuth;

    /**
     * Shown before each request and dismissed in its callback; submitSignData dismisses it just
     * before submitCertStatus shows it again.
     */
    private LoadingDialog progressDialog; // 进度框
    /**
     * Set only after random generation succeeds; while it is null or empty, submitCertStatus
     * leaves out the backup field.
     */
    private String randomNumber;
    /**
     * Sent unchanged as "qv" with the status report; null if the launching intent had no such
     * extra.
     */
    private String qrData;

    @Override
    protected int getLayoutId() {
        return R.layout.my_activity_cer_authorization;
    }

    @Override
    protected void init() {
        qrData = getIntent().getStringExtra("qrData");
        progressDialog = new LoadingDialog(this);

        // 获取证书信息
        CerManager.getInstance(context).getCertOperator()
                .getCertNoPage("1000", 1, new ClientCertOperateCallback() {
                    @Override
                    public void onResult(String resultCode, String resultMsg, String businessNo, String callbackType, String resultData) {
                        // Results tagged with any business number other than "1000" are ignored,
                        // and the fields keep their layout text.
                        if (!businessNo.equals("1000"))
                            return;
                        if (resultCode.equals("0")) {
                            // Every field calls getCertInfo on the same resultData and differs
                            // only in the index argument; the text in front is a fixed label.
                            tvName.setText("证书颁发者组织名：" + CerManager.getInstance(context).getCertOperator().getCertInfo(resultData, 5));
                            tvOrgName.setText("证书拥有者组织名：" + CerManager.getInstance(context).getCertOperator().getCertInfo(resultData, 14));
                            tvDepeartName.setText("证书拥有者部门名：" + CerManager.getInstance(context).getCertOperator().getCertInfo(resultData, 15));
                            tvIdentify.setText("身份证号：" + CerManager.getInstance(context).getCertOperator().getCertInfo(resultData, 17));
                            tvStartTime.setText("有效开始：" + CerManager.getInstance(context).getCertOperator().getCertInfo(resultData, 11));
                            tvSeriesNumber.setText("证书序列号：" + CerManager.getInstance(context).getCertOperator().getCertInfo(resultData, 2));

                        } else {
                            // A failed query shows the callback type, business number, code,
                            // message and data in one toast, joined with "__".
                            ToastUtils.show(callbackType + "__" + businessNo + "__" + resultCode + "__" + resultMsg + "__" + resultData);
                        }
                    }
                });
    }


    /**
     * Both bound views route here; back closes the screen without any certificate work.
     */
    @OnClick({R.id.tvSureAuth, R.id.titlebar_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titlebar_back:
                finish();
                break;
            case R.id.tvSureAuth: // 确定授权
                // 生成随机数
                CerManager.getInstance(context).getCertOperator()
                        .genRealRandom("1000", 8, new ClientCertOperateCallback() {
                            @Override
                            public void onResult(@NotNull String resultCode, @NotNull String resultMsg, @NotNull String businessNo, @NotNull String callbackType, @NotNull String resultData) {
                                // Step one: a businessNo other than "1000" or any code but "0"
                                // stops the chain and shows the SDK message.
                                if (!businessNo.equals("1000") || !resultCode.equals("0")) {
                                    ToastUtils.show(resultMsg);
                                    return;
                                }
                                // Kept for the backup field in submitCertStatus; the same
                                // resultData is what gets signed next.
                                randomNumber = resultData; // 记录生成的随机数

                                // 对随机数签名
                                CerManager.getInstance(context).getCertOperator()
                                        .signDataP7WithPage("100010", resultData, new ClientCertOperateCallback() {
                                            @Override
                                            public void onResult(@NotNull String resultCode, @NotNull String resultMsg, @NotNull String businessNo, @NotNull String callbackType, @NotNull String resultData) {
                                                // Step two signed exactly that value under business
                                                // number "100010"; the signature is logged and sent
                                                // to the server only when that number comes back
                                                // with code "0".
                                                if (!businessNo.equals("100010") || !resultCode.equals("0")) {
                                                    ToastUtils.show(resultMsg);
                                                    return;
                                                }
                                                Logger2.log(resultData);

                                                // 提交签名信息到后台验签
                                                submitSignData(resultData);
                                            }
                                        });
                            }
                        });
                break;
            default:
                break;
        }
    }

    /**
     * Posts the signature as "signData", then always follows with a status report: server code "0"
     * maps to status "2", and any other code maps to "3". The server message is shown as a toast
     * in both cases, after the status request has started.
     */
    public void submitSignData(String signatureValue) {
        Map<String, Object> params = new HashMap<>();
        params.put("signData", signatureValue);
        progressDialog.show();
        new SignDataRequest(APPApplication.mainActivity, params).execute(new Action2<HRHttpRespond, String>() {
            @Override
            public void call(HRHttpRespond respond, String type) {
                progressDialog.dismiss();
                Logger2.log(respond.getResMsg());
                if (TextUtils.equals(respond.getResCode(), "0")) {
                    submitCertStatus("2");
                } else {
                    submitCertStatus("3");
                }
                ToastUtils.show(respond.getResMsg());
            }
        });

    }

    /**
     * Reports the outcome for the scanned QR payload with the current account and the fixed
     * business number "1000". Only result code "0" closes the activity; otherwise the dialog is
     * dismissed and the screen stays open.
     */
    public void submitCertStatus(String status) {
        Map<String, Object> params = new HashMap<>();
        params.put("curAccount", UserUtils.getAccount());
        params.put("qv", qrData);
        params.put("businessno", "1000"); // 添加业务类型
        params.put("status", status);
        // For example, with randomNumber "12345678" the backup value is the random-number label,
        // 12345678, the time label and DateUtils.getCurrentTime().
        if (!TextUtils.isEmpty(randomNumber))
            params.put("backup", "随机数：" + randomNumber + " 时间：" + DateUtils.getCurrentTime());
        progressDialog.show();
        new CertStatusRequest(APPApplication.mainActivity, params).execute(new Action2<HRHttpRespond, String>() {
            @Override
            public void call(HRHttpRespond respond, String type) {
                progressDialog.dismiss();
                if (TextUtils.equals(respond.getResCode(), "0")) {
                    finish();
                }
            }
        });
    }
}
