/*
 * Opens a QR scanner as soon as the activity is created, checks that the scanned code belongs to
 * the signed-in account, and reports the code to the server before opening the certificate
 * authorization screen. The scanner result comes back through scanLauncher to handleScanResult,
 * which compares the code's ID part with UserUtils.getAccount(). On a match, submitQrData sends
 * the raw code and shows a loading dialog until the request calls back. Each outcome of a scan
 * shows a toast or opens the next screen, then finishes this activity.
 */
package com.hr.deanoffice.main.work.ca;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;

import butterknife.BindView;
import butterknife.OnClick;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.HRHttpRespond;
import com.hr.deanoffice.net.request.CertStatusRequest;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.main.global.activity.HScanQRActivity;
import com.hr.deanoffice.main.my.cerManager.MyCerAuthorizationActivity;
import com.hr.deanoffice.parent.base.APPApplication;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.parent.view.pross.LoadingDialog;
import com.hr.deanoffice.utils.UserUtils;
import com.journeyapps.barcodescanner.ScanContract;
import com.journeyapps.barcodescanner.ScanIntentResult;
import com.journeyapps.barcodescanner.ScanOptions;

import java.util.HashMap;

import rx.functions.Action2;

/**
 * CA授权二维码扫描界面
 */
public class CAScanQRCodeActivity extends BaseActivity {
    @BindView(R.id.img_return)
    ImageView imgReturn;
    @BindView(R.id.title_text)
    TextView titleText;


    private LoadingDialog progressDialog;

    /**
     * Registered as a field initializer so the launcher exists before the activity starts, which
     * AndroidX requires for registerForActivityResult; results are delivered to handleScanResult.
     */
    private final ActivityResultLauncher<ScanOptions> scanLauncher =
            registerForActivityResult(new ScanContract(),
                    this::handleScanResult);

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zk_java_carlet_scanner;
    }

    @Override
    protected void init() {


    }

    /**
     * The ID is the text before the first "|", or the whole text when there is none, e.g.
     * "12345|abc" and "12345" both give "12345".
     */
    private void handleScanResult(ScanIntentResult result) {
        String qrData = result.getContents();
        // TextUtils.isEmpty also covers a null result, which the scanner returns when the scan is
        // cancelled.
        if (TextUtils.isEmpty(qrData)){
            ToastUtils.show("扫码失败，请重新扫码");
            finish();
        }else{
            String idCard="";
            if (qrData.contains("|")) {
                // The bar is escaped because split takes a regex, where a bare "|" would match
                // empty strings. A code of only "|" splits to an empty array, so idCard stays
                // empty.
                String[] split = qrData.split("\\|");
                if (split.length > 0) {
                    idCard=split[0];
                }
            } else {
                idCard=qrData;
            }
            // TextUtils.equals is null-tolerant, so a missing account does not throw here; it just
            // fails the match.
            if (TextUtils.equals(idCard, UserUtils.getAccount())) {
                submitQrData(qrData);
            } else {
                ToastUtils.show("当前二维码非本人授权业务");
                finish();
            }
        }

    }


    /**
     * Sends the full scanned text, not just the ID, under "qv", together with the current account
     * and fixed businessno and status values.
     */
    public void submitQrData(final String qrData) {
        final HashMap<String, Object> params = new HashMap<>();
        params.put("curAccount", UserUtils.getAccount());
        params.put("qv", qrData);
        params.put("businessno", "1000");
        params.put("status", "1");
        // A new dialog is created for each submit and stored in the field so the callback can
        // dismiss it.
        progressDialog = new LoadingDialog(context);
        progressDialog.show();
        new CertStatusRequest(APPApplication.mainActivity, params).execute(new Action2<HRHttpRespond, String>() {
            @Override
            public void call(HRHttpRespond respond, String jsonSring) {
                // The dialog is dismissed before either branch so it does not stay up after
                // finish().
                progressDialog.dismiss();
                // Only result code "0" counts as success; the raw code is passed on as the
                // "qrData" extra.
                if (TextUtils.equals(respond.getResCode(), "0")) {
                    Intent intent = new Intent(context, MyCerAuthorizationActivity.class);
                    intent.putExtra("qrData", qrData);
                    startActivity(intent);
                    finish();
                } else {
                    ToastUtils.show("数据处理失败，请重新扫码");
                    finish();
                }

            }
        });
    }

    @OnClick({R.id.img_return})
    public void onClick(View view) {
        // Only the return button is routed here; it closes the screen without submitting anything.
        switch (view.getId()) {
            case R.id.img_return:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The scan starts right after super.onCreate, so init() has nothing to do; HScanQRActivity
        // is the capture screen and rotation is left unlocked.
        ScanOptions scanOptions = new ScanOptions().setCaptureActivity(HScanQRActivity.class);
        scanOptions.setOrientationLocked(false);
        scanLauncher.launch(scanOptions);


    }

}
