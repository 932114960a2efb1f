/*
 * Logs in to the salary screens with a drawn gesture. init builds a GuestureLockView inside the
 * frame layout, and each completed path of four or more characters goes to login. login checks the
 * network and sends the saved account with the gesture through LoginRequest. On a "success" reply
 * it opens SalaryManagementInformationActivity for that account and closes this screen. The header
 * links go back, switch to password login or open the forget screen.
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
import com.hr.deanoffice.net.request.LoginRequest;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.ui.view.View.Drawl;
import com.hr.deanoffice.ui.view.View.GuestureLockView;
import com.hr.deanoffice.utils.UserUtils;

import rx.functions.Action1;

public class SalaryGuestureLoginActivity extends BaseActivity {
    private GuestureLockView guestureLockView;
    @BindView(R.id.frame_layout)
    FrameLayout mFrameLayout;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvSetGuesture)
    TextView tvSetGuesture;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_password_login;
    }


    @Override
    protected void init() {
        tvTitle.setText("工资查询");
        tvSetGuesture.setText("手势密码登录");
        // The field is set again from findViewById after binding, so the lock view below is
        // attached to this frame layout either way.
        mFrameLayout = findViewById(R.id.frame_layout);
        guestureLockView = new GuestureLockView(context, new Drawl.PathListener() {


            @Override
            public void onPathComplete(String path) {
                // A null path or one of length 3 or less is refused locally with a toast; a path
                // of length 4 is sent to login.
                if (path != null && path.length() > 3) {
                    login(path);
                } else {
                    ToastUtils.show("密码错误");
                }
            }
        });
        guestureLockView.setParentView(mFrameLayout);
    }


    @OnClick({R.id.tvLeft, R.id.tvPasswordLogin, R.id.tv_account_password_forget})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvLeft:
                finish();
                break;
            case R.id.tvPasswordLogin:
                // Switching to password login finishes this screen, so back does not return to the
                // gesture pad; the forget screen below is stacked on top instead.
                startActivity(new Intent(context, SalaryInquiriesActivity.class));
                finish();
                break;
            case R.id.tv_account_password_forget:
                startActivity(new Intent(context, SalaryForgetActivity.class));
                break;
        }
    }

    private void login(String gesture) {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show("请检查网络");
            return;
        }
        // The password argument is null and the gesture takes its place; the final "0" is passed
        // as given, while the password screen sends "1" in this position.
        new LoginRequest(context, UserUtils.getAccount(), null, gesture, "0").execute(new Action1<String>() {
            @Override
            public void call(String s) {
                // Any other reply, including null, leaves the user on this screen with no message
                // from this callback.
                if (s != null && s.equals("success")) {
                    ToastUtils.show("登录成功");
                    startActivity(new Intent(context, SalaryManagementInformationActivity.class).putExtra("account", UserUtils.getAccount()));
                    finish();
                }
            }
        });
    }
}
