/*
 * Shows the same scanner screen as the bar-code variant but inflates the QR layout. A
 * CaptureManager built around the bound DecoratedBarcodeView takes its settings from the launching
 * intent and decodes. Pause, resume, state saving and destruction are all passed on to that
 * manager. Taps on the return icon finish the activity, and taps on the light label switch the
 * torch according to a local flag.
 */
package com.hr.deanoffice.main.global.activity;

import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hr.deanoffice.R;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public class HScanQRActivity extends BaseActivity implements DecoratedBarcodeView.TorchListener {
    @BindView(R.id.img_return)
    ImageView imgReturn;
    @BindView(R.id.titleText)
    TextView titleText;
    /**
     * 捕获二维码扫码结果
     */
    private CaptureManager captureManager;
    @BindView(R.id.dbv_custom)
    DecoratedBarcodeView dbvCustom;

    /**
     * 打开|关闭 闪关灯
     */
    @BindView(R.id.open_close_light)
    TextView openCloseLight;

    /**
     * Reflects only what this screen's toggle last did. It begins false, so the first tap turns
     * the torch on.
     */
    private boolean lightOn = false;

    /**
     * Both views share this handler, and the clicked view's id picks the branch.
     */
    @OnClick({R.id.img_return, R.id.open_close_light})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_return:
                finish();
                break;
            case R.id.open_close_light:
                if (!lightOn) {
                    dbvCustom.setTorchOn();
                    lightOn = true;
                } else {
                    dbvCustom.setTorchOff();
                    lightOn = false;
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan_qr;
    }

    @Override
    protected void init() {

    }

    /**
     * The manager is built after super.onCreate because it needs an already bound dbvCustom.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //条码扫描管理器
        captureManager = new CaptureManager(this, dbvCustom);
        //初始化扫描参数
        captureManager.initializeFromIntent(getIntent(), savedInstanceState);
        //开始扫码
        captureManager.decode();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //销毁扫码
        captureManager.onDestroy();
    }

    /**
     * Keys go to the scanner view first, and only those it does not handle fall through to the
     * default behavior.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return dbvCustom.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        //停止扫码
        captureManager.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //回复扫码
        captureManager.onResume();
    }

    /**
     * Writes the manager's state into outState, which is where initializeFromIntent looks for it
     * later.
     */
    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        captureManager.onSaveInstanceState(outState);
    }

    /**
     * The torch callbacks do nothing, so the torch state is known only through lightOn.
     */
    @Override
    public void onTorchOff() {

    }

    @Override
    public void onTorchOn() {

    }
}
