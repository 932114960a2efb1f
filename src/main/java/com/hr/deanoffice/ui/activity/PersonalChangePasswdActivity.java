/*
 * Lets the user change their password. A checkbox switches all three fields between masked and
 * plain text. The OK click checks that no field is empty and passes the new password and its
 * confirmation to AppInfoUtils.confirmPassword. Only that call's callback builds the request map
 * and calls submitPasswordChange. On a result of "0" it shows a toast and opens ReLoginActivity.
 * Clicks arrive through the debounced listeners in PersonalChangePasswdActivity_ViewBinding.
 */
package com.hr.deanoffice.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hr.deanoffice.R;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.common.util.storage.SettingsStore;
import com.hr.deanoffice.network.api.ChangePasswordRequest;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.utils.AppInfoUtils;

import java.util.HashMap;
import java.util.Map;

import rx.functions.Action0;
import rx.functions.Action1;

public class PersonalChangePasswdActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.titleBar_iv_back)
    ImageView back;
    @BindView(R.id.change_password_box)
    CheckBox box;
    @BindView(R.id.change_password_ok)
    Button bt_change_ok;
    @BindView(R.id.change_password_new)
    EditText new_password;
    @BindView(R.id.change_password_old)
    EditText old_password;
    @BindView(R.id.change_password_resume_new)
    EditText resume_new_password;

    /**
     * Only the string "0" counts as success; any other result gives no toast and no navigation.
     */
    private void submitPasswordChange(Map<String, Object> map) {
        new ChangePasswordRequest(this, map).execute(new Action1<String>() {
            @Override
            public void call(String result) {

                if (result.equals("0")) {

                    ToastUtils.show("修改成功");

                    startActivity(new Intent(PersonalChangePasswdActivity.this, ReLoginActivity.class));

                }
            }
        });
    }

    @Override
    protected void init() {
        // The box's own click also reaches onClick, but only this listener changes the fields,
        // because onClick has no case for it.
        box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // All three fields switch together: HideReturnsTransformationMethod shows
                    // plain text and PasswordTransformationMethod masks it.
                    new_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    old_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    resume_new_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    new_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    old_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    resume_new_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });
    }
    @Override
    @OnClick({R.id.titleBar_iv_back, R.id.change_password_box, R.id.change_password_ok})
    public void onClick(View v) {
        // A click on change_password_box matches no case and does nothing here.
        switch (v.getId()) {

            case R.id.titleBar_iv_back:
                finish();
                break;
            case R.id.change_password_ok:
                final String newPwd = new_password.getText().toString();
                final String resumePwd = resume_new_password.getText().toString();
                final String oldPwd = old_password.getText().toString();

                // isEmpty checks only length, so a field holding just spaces passes this check.
                if (TextUtils.isEmpty(newPwd) || TextUtils.isEmpty(resumePwd) || TextUtils.isEmpty(oldPwd)) {
                    ToastUtils.show(R.string.pwd_change_warm);
                    return;
                }
                // The map is built only inside the callback, so nothing is sent unless
                // confirmPassword calls back.
                AppInfoUtils.confirmPassword(context, newPwd, resumePwd, new Action0() {
                    @Override
                    public void call() {
                        Map<String, Object> map = new HashMap<>();
                        // The user id is read from SettingsStore when the callback runs, not when
                        // the button is pressed.
                        map.put("user_id", SettingsStore.getInstance().getString("userId"));
                        map.put("new_pwd", newPwd);
                        map.put("old_pwd", oldPwd);

                        submitPasswordChange(map);
                    }
                });
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_change_passwd;
    }
}
