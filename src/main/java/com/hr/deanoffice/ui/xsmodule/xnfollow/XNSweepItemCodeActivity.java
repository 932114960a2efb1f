/*
 * Starts a barcode scan as soon as the screen opens, provided PermissionHelper reports the
 * permission as granted. A non-empty scan code is appended to the server's base URL as a drugCode
 * query and passed to WebActivity with name and type extras, and then this screen closes. An empty
 * or cancelled scan shows a toast and closes the screen instead.
 */
package com.hr.deanoffice.ui.xsmodule.xnfollow;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import butterknife.OnClick;

import com.hr.deanoffice.R;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.data.config.ServerConfig;
import com.hr.deanoffice.main.global.activity.HScanBarActivity;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.ui.activity.WebActivity;
import com.hr.deanoffice.ui.chat.util.PermissionHelper;
import com.hr.deanoffice.ui.chat.util.ResultCallback;
import com.journeyapps.barcodescanner.ScanContract;
import com.journeyapps.barcodescanner.ScanIntentResult;
import com.journeyapps.barcodescanner.ScanOptions;

/**
 * 描述： 扫一扫
 */
public class XNSweepItemCodeActivity extends BaseActivity {

    /**
     * Registered in a field initializer so the launcher exists before the activity starts, which
     * the result API requires; the callback runs when the scan screen returns.
     */
    private final ActivityResultLauncher<ScanOptions> scanLauncher =
        registerForActivityResult(new ScanContract(), result -> handleScanResult(result));

    private void handleScanResult(ScanIntentResult result) {
        // getContents is null for a cancelled scan, which isEmpty treats like an empty code.
        if (TextUtils.isEmpty(result.getContents())) {
            ToastUtils.show("扫码失败，请重新扫码");
            finish();
        } else {
            Intent intent = new Intent(context, WebActivity.class);
            intent.putExtra("type", "2502");
            // With contents 123, the path ends in list/queryDrug.action?drugCode=123.
            intent.putExtra("path", ServerConfig.getInstance().getBaseUrl() + "list/queryDrug.action?drugCode=" + result.getContents());
            intent.putExtra("name", "扫描结果");
            startActivity(intent);
            context.finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_xn_sweep_code;
    }

    @Override
    protected void init() {
        PermissionHelper.getInstance().requestPermission(new ResultCallback<Boolean>() {
            @Override
            public void onResult(Boolean result) {
                // Only a TRUE result starts scanning; on false or null nothing is launched and the
                // screen stays until back is tapped.
                if (result != null && result) {
                    ScanOptions options = new ScanOptions().setCaptureActivity(HScanBarActivity.class);
                    options.setOrientationLocked(false);
                    scanLauncher.launch(options);
                }
            }
        }, context);
    }

    @OnClick(R.id.iv_back_include_head_default)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_include_head_default:
                finish();
                break;
        }
    }
}
