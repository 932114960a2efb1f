/*
 * Lets the user sign in again with account and password and, on success, opens
 * SalarySetGuestureActivity and closes itself. init pre-fills the account from UserUtils and asks
 * EmployeeInfoRequest for the employee record, whose ID card number is saved through UserUtils.
 * The login button checks that both fields are non-empty before calling login, which in turn
 * checks the network before sending the request.
 */
package com.hr.deanoffice.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.SetEmpInfo;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.common.util.network.state.NetworkUtils;
import com.hr.deanoffice.net.request.EmployeeInfoRequest;
import com.hr.deanoffice.net.request.LoginRequest2;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.utils.UserUtils;

import java.util.ArrayList;

import rx.functions.Action1;

/**
 * description: 忘记手势的页面
 */
public class SalaryForgetActivity extends BaseActivity {
    @BindView(R.id.et_psw)
    EditText etPsw;
    @BindView(R.id.et_name)
    EditText etName;

    /**
     * Only the first record is used. Its ID card is saved even if the screen has already closed;
     * only the account field refresh is skipped then.
     */
    private void loadEmployeeInfo() {
        new EmployeeInfoRequest(context) {
        }.execute(new Action1<ArrayList<SetEmpInfo>>() {
            @Override
            public void call(ArrayList<SetEmpInfo> setEmpInfos) {
                if (setEmpInfos != null && setEmpInfos.size() > 0) {
                    final SetEmpInfo info = setEmpInfos.get(0);
                    if (info != null) {
                        UserUtils.saveIdCard(info.getEmployee_identitycard());

                        // A reply after the screen is closed finds the views unbound and leaves them alone.
                        if (isDestroyed()) return;
                        etName.setText(UserUtils.getAccount());
                    }
                }
            }
        });
    }

    /**
     * Without a network connection a toast is shown and no request is sent. Only a result equal to
     * "success" moves on; any other result leaves this screen open.
     */
    private void login(String name, String psw) {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show(getResources().getString(R.string.net_erro));
            return;
        }

        LoginRequest2 request = new LoginRequest2(context, name, psw);
        request.execute(new Action1<String>() {
            @Override
            public void call(String result) {
                if (result != null && result.equals("success")) {
                    Intent intent = new Intent(context, SalarySetGuestureActivity.class);
                    startActivity(intent);

                    finish();
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_salary_forget;
    }

    @Override
    protected void init() {
        etName.setText(UserUtils.getAccount());
        // The cursor stays hidden until the user taps the account field.
        etName.setCursorVisible(false);
        etName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etName.setCursorVisible(true);
            }
        });

        loadEmployeeInfo();
    }

    @OnClick({R.id.return_iv, R.id.btn_login})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login:

                // Both inputs are trimmed, so input made only of whitespace counts as empty and
                // stops with a toast.
                String name = etName.getText().toString().trim();
                String psw = etPsw.getText().toString().trim();

                if (name == null || name.equals("")) {
                    ToastUtils.show("账号不能为空");
                    return;
                }

                if (psw == null || psw.equals("")) {
                    ToastUtils.show("密码不能为空");
                    return;
                }

                login(name, psw);

                break;
            case R.id.return_iv:
                finish();
                break;
        }
    }
}
