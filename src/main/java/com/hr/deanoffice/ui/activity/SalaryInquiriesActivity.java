/*
 * Logs in to the salary screens with account and password. init fills the account field from the
 * saved ID card and asks EmployeeInfoRequest for the employee record. It saves the first record's
 * ID card and shows it if the screen is still alive. The login button checks both fields and the
 * network, then sends them through LoginRequest. A "success" reply opens
 * SalaryManagementInformationActivity with the typed account and closes this screen; the other
 * links switch to gesture login, go back or open the forget screen.
 */
package com.hr.deanoffice.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.SetEmpInfo;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.common.util.network.state.NetworkUtils;
import com.hr.deanoffice.net.request.EmployeeInfoRequest;
import com.hr.deanoffice.net.request.LoginRequest;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.utils.UserUtils;

import java.util.ArrayList;

import rx.functions.Action1;

/**
 * 工资查询
 */

public class SalaryInquiriesActivity extends BaseActivity {
    @BindView(R.id.etAccount)
    EditText etAccount;
    @BindView(R.id.etPassword)
    EditText etPassword;
    @BindView(R.id.tvChangeSearch)
    TextView tvChangeSearch;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_salary_inquiries;
    }

    @Override
    protected void init() {
        etAccount.setText(UserUtils.getSavedIdCard());
        // The cursor stays hidden until the field is first tapped, then remains visible.
        etAccount.setCursorVisible(false);
        etAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etAccount.setCursorVisible(true);
            }
        });
        loadEmployeeInfo();
    }

    private void loadEmployeeInfo() {

        // The request is created as an empty anonymous subclass, and its list reply arrives in
        // call below.
        new EmployeeInfoRequest(context){}.execute(new Action1<ArrayList<SetEmpInfo>>() {
            @Override
            public void call(ArrayList<SetEmpInfo> setEmpInfos) {
                // Only the first record is used; a null or empty list, or a null first record,
                // changes nothing.
                if (setEmpInfos != null && setEmpInfos.size() > 0) {
                    SetEmpInfo setEmpInfo = setEmpInfos.get(0);
                    if (setEmpInfo != null) {
                        // The ID card is saved before the destroyed check, so a late reply still
                        // updates storage for the next visit.
                        UserUtils.saveIdCard(setEmpInfo.getEmployee_identitycard());
                        // A reply after the screen is closed finds the views unbound and leaves them alone.
                        if (isDestroyed()) return;
                        etAccount.setText(UserUtils.getSavedIdCard());
                    }
                }
            }
        });
    }

    @OnClick({R.id.btLogin, R.id.tvChangeSearch, R.id.tvLeft, R.id.tv_account_password_forget})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btLogin:
                String account = etAccount.getText().toString().trim();
                String password = etPassword.getText().toString().trim();
                // Both fields are trimmed first, so input made only of spaces counts as empty.
                if (account == null || account.equals("")) {
                    ToastUtils.show("账号不能为空");
                    return;
                }
                if (password == null || password.equals("")) {
                    ToastUtils.show("密码不能为空");
                    return;
                }
                if (!NetworkUtils.isNetworkAvailable(context)) {
                    ToastUtils.show("请检查您的网络");
                    return;
                }
                // The gesture argument is null and the last argument is "1"; the typed account is
                // also what the next screen receives.
                new LoginRequest(context, account, password, null, "1").execute(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        if (s != null && s.equals("success")) {
                            ToastUtils.show("登录成功");
                            startActivity(new Intent(context, SalaryManagementInformationActivity.class).putExtra("account", account));
                            finish();
                        }
                    }
                });
                break;
            case R.id.tvChangeSearch:
                startActivity(new Intent(context, SalaryGuestureLoginActivity.class));
                finish();
                break;
            case R.id.tvLeft:
                finish();
                break;
            case R.id.tv_account_password_forget:
                startActivity(new Intent(context, SalaryForgetActivity.class));
                break;
        }
    }
}
