/*
 * Handles the sign-in screen. On a login tap the trimmed account and password are checked for
 * blanks, a permission request is made, network access is checked, and then LoginRequest is sent.
 * handleLoginResult either shows a notice and stays, or finishes this screen and opens the main or
 * visitor screen depending on the stored user type. The password eye toggle, the forgot-password
 * link and the gesture-login shortcut are handled in the same click method.
 */
package com.hr.deanoffice.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hr.deanoffice.R;
import com.hr.deanoffice.common.util.DensityUtils;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.common.util.network.state.NetworkUtils;
import com.hr.deanoffice.common.util.storage.SettingsStore;
import com.hr.deanoffice.main.visitor.VisitorActivity;
import com.hr.deanoffice.mq.MQService;
import com.hr.deanoffice.net.request.LoginRequest;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.ui.chat.util.PermissionHelper;
import com.hr.deanoffice.ui.chat.util.ResultCallback;
import com.hr.deanoffice.ui.view.dialog.NoticeDialog;
import com.hr.deanoffice.utils.UserUtils;

import java.util.HashMap;
import java.util.Map;

public class LoginActivity extends BaseActivity {
    /**
     * Tracks whether the password is currently shown; starts hidden.
     */
    private Boolean pswonFalg = false;
    @BindView(R.id.user_name)
    EditText userName;
    @BindView(R.id.user_password)
    EditText userPassword;
    @BindView(R.id.login)
    Button login;
    @BindView(R.id.guesture_login)
    TextView mGuestureLogin;
    @BindView(R.id.iv_isshow)
    ImageView ivIsshow;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }


    @Override
    protected void init() {
        //状态栏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // The gesture-login link is shown only when a non-empty "Guesture" value is stored.
        if (!SettingsStore.getInstance().getString("Guesture").isEmpty()) {
            mGuestureLogin.setVisibility(View.VISIBLE);
        } else
            mGuestureLogin.setVisibility(View.GONE);
        // Pre-fills the account field with the stored employee id when one exists.
        if (!"".equals(SettingsStore.getInstance().getString("empId")))
            userName.setText(SettingsStore.getInstance().getString("empId"));
    }


    @OnClick({R.id.login, R.id.guesture_login,R.id.iv_isshow,R.id.forget})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_isshow:
                // Each tap flips between plain text and masked password and swaps the eye icon to
                // match.
                pswonFalg=!pswonFalg;
                if (pswonFalg) {
                        ivIsshow.setImageResource(R.drawable.eye_open);
                      userPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    }else {
                        ivIsshow.setImageResource(R.drawable.eye_close);
                        userPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                String text = userPassword.getText().toString();
                    // Puts the cursor back at the end of any typed text after the transformation
                    // method changes.
                    if(!TextUtils.isEmpty(text)){
                       userPassword.setSelection(text.length());
                    }
                break;
            case R.id.forget:
                Intent intent=new Intent(context,ForgetActivity.class);
                String account = userName.getText().toString().trim();
                // Passes the typed account on only when it is not blank.
                if(!TextUtils.isEmpty(account)){
                    intent.putExtra("account",account);
                }
                startActivity(intent);
                break;
            case R.id.login:
                final String username = userName.getText().toString().trim();
                final String password = userPassword.getText().toString().trim();
                // Both values are trimmed first, so input made only of spaces counts as empty.
                if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
                    ToastUtils.show("请输入账号或密码");
                } else {

                    PermissionHelper.getInstance().requestPermission(new ResultCallback<Boolean>() {
                        @Override
                        public void onResult(Boolean dataResult) {
                            // Login goes ahead only when the permission result is true; a null or
                            // false result does nothing and shows no message.
                            if (dataResult != null && dataResult) {
                                if (NetworkUtils.isNetworkAvailable(context)) {
                                    login(username, password);
                                } else {
                                    ToastUtils.show("暂无网络，请检查设置");
                                }
                            }
                        }
                    }, context);
                }
                break;
            case R.id.guesture_login:
                Intent intent1 = new Intent(context, GuestureLockActivity.class);
                startActivity(intent1);
                // Closes the login screen so back does not return to it from the gesture screen.
                finish();
                break;
        }
    }

    private void login(String userName, String userPassword) {

        // The request sends the account under "account" and the password under "passwd".
        Map<String, String> params = new HashMap<>();
        params.put("account", userName);
        params.put("passwd", userPassword);
        new LoginRequest(context, params)
                .execute(ret -> {
                    handleLoginResult(ret);
                });
    }


    /**
     * 登陆验证结果
     */
    private void handleLoginResult(String ret) {
        // A result of "0" shows a notice dialog and keeps this screen open; any other value counts
        // as success.
        if (TextUtils.equals(ret, "0")) {
            new NoticeDialog(context);
        } else {
            // Only user type "1" starts the message service and opens MainActivity; every other
            // type goes to the visitor screen.
            if (TextUtils.equals(UserUtils.getUserType(), "1")) {
                //启动通讯服务
                startMQService();
                Intent i = new Intent(context, MainActivity.class); // 跳转首页
                startActivity(i);
            } else {
                //进入游客版界面
                Intent intent = new Intent(context, VisitorActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
            finish();
        }
    }

    /**
     * 通讯服务
     */
    private void startMQService() {
        // Stops a running instance first, so the service is always started again after a fresh
        // login.
        if (DensityUtils.isServiceRunning(this, MQService.class.getName())) {//关闭通讯服务
            Intent queryService = new Intent(this, MQService.class);
            stopService(queryService);
        }
        Intent intent = new Intent(context, MQService.class);
        context.startService(intent);
    }
}
