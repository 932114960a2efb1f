/*
 * Confirms a web login by scanning a QR code. init makes this activity the scan delegate and
 * starts the camera, onStart starts recognition and shows the scan frame, and onStop stops the
 * camera. Each result makes the device vibrate. Text that contains the expected marker is sent as
 * the uuid of a QR login request, while empty or other text restarts recognition with startSpot.
 * The request's callback closes the screen on result code "0" and restarts scanning otherwise, so
 * scanning repeats until a login succeeds or the user leaves.
 */
package com.hr.deanoffice.main.home;

import android.app.Service;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.HRHttpRespond;
import com.hr.deanoffice.net.request.QrLoginRequest;
import com.hr.deanoffice.common.util.Logger2;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.parent.view.pross.LoadingDialog;
import com.hr.deanoffice.utils.qrcode.QRCodeView;

import java.util.HashMap;

import rx.functions.Action2;

public class HScanQRCodeToLoginActivity extends BaseActivity implements QRCodeView.ScanDelegate {

    @BindView(R.id.qr_code_view)
    QRCodeView mQRCodeView;

    /**
     * 打开|关闭 闪关灯
     */
    @BindView(R.id.open_close_light)
    TextView mOpenClose;


    /**
     * Mirrors the flashlight state, and both the caption and the open or close call are chosen
     * from it.
     */
    private boolean lightOn = false;

    /**
     * A new dialog is created for each submission and dismissed in the request callback.
     */
    private LoadingDialog loadingDialog;

    private void vibrate2() {
        Vibrator vibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
        // Vibrates for 200 ms as feedback for each decoded result.
        vibrator.vibrate(200);
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        Logger2.log("打开相机出错");
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        vibrate2();
        // An empty result sends nothing and restarts recognition without a toast.
        if (TextUtils.isEmpty(result)) {
            mQRCodeView.startSpot();
            return;
        }
        // Only text containing this marker is submitted. Anything else shows the failure
        // toast and restarts recognition.
        if (result.contains("zdyfyhias")) { // 扫码成功的字段判断

            submitLogin(result);
        } else {
            ToastUtils.show("扫码失败,请稍后再试");
            mQRCodeView.startSpot();
        }
    }

    /**
     * 提交web 扫码登录
     */
    public void submitLogin(String result) {
        // The whole scanned text is sent as uuid, including the marker.
        HashMap<String, Object> parameter = new HashMap<>();
        parameter.put("uuid", result);
        loadingDialog = new LoadingDialog(context);
        loadingDialog.show();
        // The callback dismisses the dialog first and shows the server's message for any outcome.
        // Only code "0" closes the screen, and any other code, including null, restarts scanning.
        new QrLoginRequest(context, parameter).execute(new Action2<HRHttpRespond, String>() {
            @Override
            public void call(HRHttpRespond respond, String s) {
                loadingDialog.dismiss();
                ToastUtils.show(respond.getResMsg());
                if (TextUtils.equals(respond.getResCode(), "0")) {
                    finish();
                } else {
                    mQRCodeView.startSpot();
                }
            }
        });
    }

    @Override
    protected void init() {
        // On a new screen lightOn is false, so the caption starts as the turn-on prompt.
        if (!lightOn) {
            mOpenClose.setText("轻触开灯");
        }
        mQRCodeView.setDelegate(this);
        mQRCodeView.startCamera();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan_qr_code_to_login;
    }

    @OnClick(R.id.open_close_light)
    public void onClick(View view) {
        // The caption is set to the opposite action before the flashlight call, so it names what
        // the next tap will do.
        switch (view.getId()) {
            case R.id.open_close_light:
                if (!lightOn) {
                    mOpenClose.setText("轻触关灯");
                    mQRCodeView.openFlashlight();
                    lightOn = true;
                } else {
                    mOpenClose.setText("轻触开灯");
                    mQRCodeView.closeFlashlight();
                    lightOn = false;
                }
                break;
        }
    }


    @Override
    protected void onDestroy() {
        // The scan view is released before the base class's teardown runs.
        mQRCodeView.destroy();
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
        mQRCodeView.startSpot();
        mQRCodeView.showScanRect();
    }

    @Override
    protected void onStop() {
        // The camera is stopped before the base class's own stop handling.
        mQRCodeView.stopCamera();
        super.onStop();
    }
}
