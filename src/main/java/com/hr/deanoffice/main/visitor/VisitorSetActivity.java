/*
 * Settings screen for the visitor flow. It shows the app version name, and it routes taps on back,
 * change password, update and exit through one click handler. The layout comes from getLayoutId.
 * Views are injected into the annotated fields by the matching binding class, and init then fills
 * in the version text. The update action runs only after a permission callback reports true. Exit
 * builds a confirmation dialog whose confirm action clears the stored login user and closes the
 * screen.
 */
package com.hr.deanoffice.main.visitor;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hr.deanoffice.R;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.ui.activity.PersonalChangePasswdActivity;
import com.hr.deanoffice.ui.chat.util.PermissionHelper;
import com.hr.deanoffice.ui.chat.util.ResultCallback;
import com.hr.deanoffice.ui.view.dialog.ConfirmDialog;
import com.hr.deanoffice.utils.AppInfoUtils;
import com.hr.deanoffice.utils.SessionManager;

import rx.functions.Action0;

/**
 * 设置界面
 */
public class VisitorSetActivity extends BaseActivity {

    /**
     * These fields must stay non-private and keep these names, because the binding class in this
     * package assigns them directly.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.title_content)
    TextView titleContent;
    @BindView(R.id.change_passwd_relayout)
    RelativeLayout changePasswdRelayout;
    @BindView(R.id.tv_updata)
    TextView tvUpdata;
    @BindView(R.id.updateapp_red_two)
    View updateappRedTwo;
    @BindView(R.id.appcode_name)
    TextView appcodeName;
    @BindView(R.id.updata_app_text)
    RelativeLayout updataAppText;
    @BindView(R.id.tv_exit)
    TextView tvExit;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_visitor_set;
    }

    @Override
    protected void init() {
        // Runs after appcodeName is bound, since it writes the version name straight into it.
        appcodeName.setText(AppInfoUtils.getVersionName(context));
    }

    @OnClick({R.id.iv_back, R.id.change_passwd_relayout, R.id.updata_app_text, R.id.tv_exit})
    public void onClick(View view) {
        // Dispatches on view id. Every id listed in @OnClick must have a case here, or its tap
        // falls to the default branch and does nothing.
        switch (view.getId()) {
            case R.id.updata_app_text:
                // 获得权限后检查更新
                PermissionHelper.getInstance().requestPermission(new ResultCallback<Boolean>() {
                    @Override
                    public void onResult(Boolean result) {
                        // A null result or false counts as refused, so the update check is
                        // skipped.
                        if (result != null && result) {
                            AppInfoUtils.checkUpdate(VisitorSetActivity.this.context, 1);
                        }
                    }
                }, context);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.change_passwd_relayout://修改密码
                startActivity(new Intent(context,PersonalChangePasswdActivity.class));
                break;
            case R.id.tv_exit://退出当前用户
                // The confirm action is the only path that logs the user out, while dismissing the
                // dialog leaves the session untouched.
                new ConfirmDialog(context, 0)
                        .setTitle(getString(R.string.hos_sure_exit_and_relogin))
                        .setMessage(getString(R.string.hos_exit_account_tip))
                        .onConfirm(new Action0() {
                            @Override
                            public void call() {
                                // The login user is set to an empty string before finish, so the
                                // stored session is cleared before the screen closes.
                                SessionManager.getInstance().setLoginUser("");
                                finish();
                            }
                        });
                break;
            default:
                break;
        }
    }
}
