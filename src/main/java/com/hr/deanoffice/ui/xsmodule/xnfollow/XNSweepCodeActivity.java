/*
 * Opens a barcode scanner once permission is granted and turns the scanned text into an inpatient
 * lookup page. init asks PermissionHelper for permission and, on a true result, launches the
 * scanner with HScanQRActivity as the capture screen. The result comes back through scanLauncher
 * to onScanResult. A result always finishes this activity, either after a toast for empty content
 * or after starting WebActivity with the scanned content as inpatientNo.
 */
package com.hr.deanoffice.ui.xsmodule.xnfollow;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import butterknife.OnClick;

import com.hr.deanoffice.R;
import com.hr.deanoffice.data.config.ServerConfig;
import com.hr.deanoffice.main.global.activity.HScanQRActivity;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.ui.activity.WebActivity;
import com.hr.deanoffice.ui.chat.util.PermissionHelper;
import com.hr.deanoffice.ui.chat.util.ResultCallback;
import com.hr.deanoffice.common.util.ToastUtils;
import com.journeyapps.barcodescanner.ScanContract;
import com.journeyapps.barcodescanner.ScanIntentResult;
import com.journeyapps.barcodescanner.ScanOptions;

/**
 * 扫码查询住院患者
 */
public class XNSweepCodeActivity extends BaseActivity {


    @Override
    protected int getLayoutId() {
        return R.layout.activity_xn_sweepcode;
    }

    /**
     * Registered as a field initializer because the Activity Result API only allows registration
     * before the activity is started.
     */
    private final ActivityResultLauncher<ScanOptions> scanLauncher = registerForActivityResult(new ScanContract(), result ->
    {
        onScanResult(result);
    });

    @Override
    protected void init() {

        PermissionHelper.getInstance().requestPermission(new ResultCallback<Boolean>() {
            @Override
            public void onResult(Boolean isSuccess) {
                // A null or false result launches nothing and leaves this screen open.
                if (isSuccess != null) {
                    if (isSuccess) {
                        ScanOptions options = new ScanOptions();
                        options.setCaptureActivity(HScanQRActivity.class);
                        // Orientation is not locked, so the capture screen may rotate.
                        options.setOrientationLocked(false);
                        scanLauncher.launch(options);
                    }
                }
            }
        }, context);

    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    private void onScanResult(ScanIntentResult code) {
        // A cancelled scan yields no contents; isEmpty covers both null and an empty string.
        if (TextUtils.isEmpty(code.getContents())) {
            ToastUtils.show("扫码失败，请重新扫码");
            finish();
        } else {
            Intent intent = new Intent(context, WebActivity.class);
            intent.putExtra("type", "2502");
            // The scanned text is appended unchanged as the inpatientNo query value, and a fixed
            // type and title are passed with it.
            intent.putExtra("path", ServerConfig.getInstance().getBaseUrl() + "list/queryInpatient.action" + "?inpatientNo=" + code.getContents());
            intent.putExtra("name", "扫描结果");
            startActivity(intent);

            // Finishing here means that going back from the web page skips this screen.
            finish();
        }
    }
}
