/*
 * Asks for permission, then scans a QR code whose text is used as a device ID and opens a web page
 * for that device. PermissionHelper's callback launches the scanner only when it reports true. The
 * result reaches handleScanResult through scanLauncher: empty results show a toast and finish,
 * otherwise openMachinePage builds the device page URL and opens it in HWebActivity, then
 * finishes.
 */
package com.hr.deanoffice.main.work.call;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;

import butterknife.BindView;

import com.hr.deanoffice.R;
import com.hr.deanoffice.data.config.ServerConfig;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.main.global.activity.HScanQRActivity;
import com.hr.deanoffice.main.global.web.HWebActivity;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.ui.chat.util.PermissionHelper;
import com.hr.deanoffice.ui.chat.util.ResultCallback;
import com.hr.deanoffice.utils.UserUtils;
import com.journeyapps.barcodescanner.ScanContract;
import com.journeyapps.barcodescanner.ScanIntentResult;
import com.journeyapps.barcodescanner.ScanOptions;

import java.util.UUID;

public class BedCallScanActivity extends BaseActivity {
    @BindView(R.id.img_return)
    ImageView imgReturn;
    @BindView(R.id.title_text)
    TextView titleText;

    /**
     * Registered as a field initializer so the launcher exists before the activity starts, as
     * registerForActivityResult requires.
     */
    private final ActivityResultLauncher<ScanOptions> scanLauncher =
            registerForActivityResult(new ScanContract(),
                    this::handleScanResult);

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zk_java_carlet_scanner;
    }

    @Override
    protected void init() {}

    /**
     * The URL combines the server base URL, the encoded id, the account twice, the token and a
     * fresh random UUID per call. Only the id goes through Uri.encode, e.g. "A 1" becomes "A%201".
     * Account and token are appended as they are.
     */
    private void openMachinePage(String id) {
        // An empty id returns without starting the web page or finishing.
        if (TextUtils.isEmpty(id)) return;
        String url = ServerConfig.getInstance().getBaseUrl() + "machineAction/machinePage.action?id=" + Uri.encode(id) +
                "&userAccount=" + UserUtils.getAccount() +
                "&user_token=" + UserUtils.getToken() +
                "&user_only_account=" + UserUtils.getAccount() +
                "&uuid=" + UUID.randomUUID().toString();
        Intent intent = new Intent(context, HWebActivity.class);
        // These two extra keys carry the page URL and the title shown by HWebActivity.
        intent.putExtra("HWEBACTIVITY_KEY", url);
        intent.putExtra("HWEBACTIVITY_TITLE_KEY", "设备信息");
        startActivity(intent);
        finish();
    }

    private void handleScanResult(ScanIntentResult result) {
        String qrData = result.getContents();
        if (TextUtils.isEmpty(qrData)) {
            ToastUtils.show("扫码失败，请重新扫码");
            finish();
        } else {
            openMachinePage(qrData);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PermissionHelper.getInstance().requestPermission(new ResultCallback<Boolean>() {
            @Override
            public void onResult(Boolean aBoolean) {
                // Checks for null before unboxing, since a null Boolean would throw. On false or
                // null the scanner is not launched.
                if (aBoolean != null && aBoolean) {
                    ScanOptions scanOptions = new ScanOptions().setCaptureActivity(HScanQRActivity.class);
                    scanOptions.setOrientationLocked(false);
                    scanLauncher.launch(scanOptions);
                }
            }
        }, context);
    }

}
