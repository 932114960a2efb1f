/*
 * Logs the user in with a drawn gesture. init shows the user's avatar and places a
 * GuestureLockView in the frame, and each finished drawing goes to verifyGesture. A drawing that
 * equals the gesture stored under "Guesture" is sent to the server with the account. A result
 * other than "0" leads to a permission request. Only when that reports success does the user
 * become logged in: MQService is restarted and MainActivity opens. The forgot text and the back
 * arrow both go to LoginActivity.
 */
package com.hr.deanoffice.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hr.deanoffice.R;
import com.hr.deanoffice.config.AppConstants;
import com.hr.deanoffice.common.util.DensityUtils;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.common.util.storage.SettingsStore;
import com.hr.deanoffice.mq.MQService;
import com.hr.deanoffice.net.request.GestureLoginRequest;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.ui.chat.util.PermissionHelper;
import com.hr.deanoffice.ui.view.View.Drawl;
import com.hr.deanoffice.ui.view.View.GuestureLockView;
import com.hr.deanoffice.ui.view.dialog.NoticeDialog;
import com.hr.deanoffice.utils.CircularImage;
import com.hr.deanoffice.ui.chat.util.ImageLoader;
import com.hr.deanoffice.utils.UserUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 手势密码界面
 *
 */
public class GuestureLockActivity extends BaseActivity {

    @BindView(R.id.guestureFrameLayout)
    FrameLayout mFrameLayout;
    @BindView(R.id.tv_forget)
    TextView tv_forget;
    /**
     * Not bound by Butter Knife; it is created in init.
     */
    GuestureLockView guestureLockView;
    @BindView(R.id.tv_title_content)
    TextView tv_title_content;
    @BindView(R.id.userImg)
    CircularImage userImg;
    @BindView(R.id.guestureBack)
    ImageView guestureBack;

    /**
     * A null result counts as failure, and on failure nothing happens.
     */
    private void onGestureVerified(Boolean success) {
        if (success != null && success) {
            UserUtils.setLoggedIn(true);
            restartMessageService();
            startActivity(new Intent(context, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            finish();
        }
    }

    private void showLockDialog(String s) {
        // A server result of "0" only shows the notice dialog and does not log in. Any other value
        // goes on to the permission request.
        if (TextUtils.equals(s, "0")) {
            new NoticeDialog(context);
        } else {
            PermissionHelper.getInstance().requestPermission(success -> onGestureVerified(success), context);
        }
    }


    /**
     * Any running instance is stopped before startService, so the service always gets a new start.
     */
    private void restartMessageService() {
        boolean isRunning = DensityUtils.isServiceRunning(this, MQService.class.getName());
        if (isRunning) {
            Intent it = new Intent(this, MQService.class);
            stopService(it);
        }
        startService(new Intent(this, MQService.class));
    }


    private void verifyGesture(String path) {
        Map<String, String> mapParams = new HashMap<>();
        mapParams.put("account", UserUtils.getAccount());
        mapParams.put("gesture_pwd", path);
        // An empty stored value means no gesture has been saved on this device.
        String s = SettingsStore.getInstance().getString("Guesture");
        if (!s.isEmpty()) {
            // The drawing is compared locally first; the request is sent only when it matches
            // exactly.
            if (path.equals(s)) {
                new GestureLoginRequest(context, mapParams).execute(s1 -> showLockDialog(s1));
            } else {
                ToastUtils.show("手势密码不正确");
            }
        } else {
            ToastUtils.show("您没有绘制手势密码");
        }
    }


    /**
     * Both ids do the same thing: open the password login and close this screen.
     */
    @OnClick({R.id.tv_forget, R.id.guestureBack})
    public void OnClick(View View) {
        switch (View.getId()) {
            case R.id.tv_forget:
                startActivity(new Intent(context, LoginActivity.class));
                finish();
                break;
            case R.id.guestureBack:
                startActivity(new Intent(context, LoginActivity.class));
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guesturelock;
    }

    @Override
    protected void init() {
        tv_title_content.setText("请输入手势密码进行登录");
        // The avatar file is named after the current user id plus ".png". Without it, a default
        // drawable is shown.
        File file = new File(AppConstants.avatarDir, UserUtils.getUserId() + ".png");
        if (file.exists()) {
            ImageLoader.load(context, file.getAbsolutePath(), userImg);
        } else {
            userImg.setImageResource(R.drawable.head_img_bg);
        }
        mFrameLayout = (FrameLayout) findViewById(R.id.guestureFrameLayout);
        // The listener receives the path string of each completed drawing.
        guestureLockView = new GuestureLockView(context, new Drawl.PathListener() {
            @Override
            public void onPathComplete(String path) {
                verifyGesture(path);
            }
        });
        guestureLockView.setParentView(mFrameLayout);
    }
}
