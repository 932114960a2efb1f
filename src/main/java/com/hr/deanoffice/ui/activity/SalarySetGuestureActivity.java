/*
 * Sets a new gesture password for the salary screens. It uses the same layout as the gesture login
 * screen, retitles it and hides the password-login and forget links. The GuestureLockView in the
 * frame layout reports each path, and the same path must be drawn twice. If they match and the
 * network is available, SetGestureRequest stores it. A "success" reply opens
 * SalaryManagementInformationActivity for the saved account and closes this screen.
 */
package com.hr.deanoffice.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hr.deanoffice.R;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.common.util.network.state.NetworkUtils;
import com.hr.deanoffice.net.request.SetGestureRequest;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.ui.view.View.Drawl;
import com.hr.deanoffice.ui.view.View.GuestureLockView;
import com.hr.deanoffice.utils.UserUtils;

import rx.functions.Action1;

/**
 * 设置手势密码
 */
public class SalarySetGuestureActivity extends BaseActivity {
    @BindView(R.id.frame_layout)
    FrameLayout mFrameLayout;
    private GuestureLockView guestureLockView;
    @BindView(R.id.tvSetGuesture)
    TextView tvSetGuesture;
    @BindView(R.id.tvPasswordLogin)
    TextView tvPasswordLogin;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tv_account_password_forget)
    TextView tvForgetPassword;
    /**
     * firstGesture and secondGesture hold the two drawings; gestureInputCount counts accepted
     * paths, 0 before the first and 1 while awaiting confirmation.
     */
    private String firstGesture;
    private String secondGesture;
    private int gestureInputCount = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_password_login;
    }


    @Override
    protected void init() {
        tvTitle.setText("设置手势密码");
        tvSetGuesture.setText("绘制手势密码");
        tvForgetPassword.setVisibility(View.INVISIBLE);
        tvPasswordLogin.setVisibility(View.INVISIBLE);
        mFrameLayout = findViewById(R.id.frame_layout);
        initGestureLock();
    }


    private void initGestureLock() {

        guestureLockView = new GuestureLockView(context, new Drawl.PathListener() {


            @Override
            public void onPathComplete(String path) {
                // Paths shorter than four characters are refused and do not advance the count;
                // this is the same minimum as the gesture login screen, which needs more than
                // three.
                if (path != null && path.length() >= 4) {
                    gestureInputCount++;
                    if (gestureInputCount == 1) {
                        firstGesture = path;
                        ToastUtils.show("绘制成功，请再次确认");
                    }
                    if (gestureInputCount == 2) {
                        secondGesture = path;
                        // The count restarts on every outcome: after a mismatch the next accepted
                        // path overwrites firstGesture and confirmation starts over.
                        gestureInputCount = 0;
                        if (firstGesture.equals(secondGesture)) {
                            // The count has already been reset, so after a network failure both
                            // drawings must be repeated.
                            if (!NetworkUtils.isNetworkAvailable(context)) {
                                ToastUtils.show("请检查网络");
                                return;
                            }
                            // Only the gesture is sent; the account for the next screen comes from
                            // UserUtils.
                            new SetGestureRequest(context, firstGesture).execute(new Action1<String>() {
                                @Override
                                public void call(String s) {
                                    if (s != null && s.equals("success")) {
                                        ToastUtils.show("手势密码保存成功!");
                                        startActivity(new Intent(context, SalaryManagementInformationActivity.class).putExtra("account", UserUtils.getAccount()));
                                        finish();
                                    }
                                }
                            });

                        } else {
                            ToastUtils.show("两次输入的密码不一致，请重新设置");
                        }
                    }
                } else {
                    ToastUtils.show("最少连接四个点");
                }
            }
        });
        guestureLockView.setParentView(mFrameLayout);
    }


    @OnClick({R.id.tvLeft})
    public void onClick() {
        finish();
    }
}
