/*
 * Last step of password recovery: the user enters a new password twice, and it is posted to the
 * server together with the account. init reads the account and EMPLSOURCE value passed by
 * ForgetActivity1 and sets both password fields to show their cursor only once tapped. A tap on
 * next checks that both fields are filled and hands them to AppInfoUtils.confirmPassword. Only
 * from that method's callback does it check the network and call resetPassword. On resCode "0" the
 * server message is toasted, LoginActivity opens, and this screen closes.
 */
package com.hr.deanoffice.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hr.deanoffice.R;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.common.util.network.state.NetworkUtils;
import com.hr.deanoffice.net.request.HttpRequest;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.utils.AppInfoUtils;

import java.util.HashMap;

import org.json.JSONObject;

import rx.functions.Action0;
import rx.functions.Action1;

/**
 * 忘记密码2 --重置密码
 */

public class ForgetActivity2 extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_resident_select)
    RelativeLayout rlResidentSelect;
    @BindView(R.id.et_psw)
    EditText etPsw;
    @BindView(R.id.et_again_psw)
    EditText etAgainPsw;
    @BindView(R.id.tv_notice)
    TextView tvNotice;
    @BindView(R.id.tv_next)
    TextView tvNext;

    /**
     * account and emplSource arrive unchanged from ForgetActivity1 and are sent with the reset.
     */
    private String account;
    private String emplSource;

    @Override
    protected void init() {
        tvTitle.setText(R.string.reset_psw);
        rlResidentSelect.setVisibility(View.GONE);

        account = getIntent().getStringExtra("account");
        emplSource = getIntent().getStringExtra("emplSource");

        configurePasswordField(etPsw);
        configurePasswordField(etAgainPsw);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget2;
    }

    @OnClick({R.id.tv_back, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back://返回
                finish();
                break;
            case R.id.tv_next://下一步
                submitNewPassword();
                break;
        }
    }

    private void submitNewPassword() {
        final String psw = etPsw.getText().toString().trim();
        final String psw2 = etAgainPsw.getText().toString().trim();
        // Both entries are trimmed first, so input made only of whitespace counts as empty.
        if (TextUtils.isEmpty(psw) || TextUtils.isEmpty(psw2)) {
            ToastUtils.show(R.string.tip_input_again_psw);
            return;
        }
        // The reset runs only if confirmPassword invokes this callback; which pairs it rejects is
        // decided inside that method.
        AppInfoUtils.confirmPassword(context, psw, psw2, new Action0() {
            @Override
            public void call() {
                if (!NetworkUtils.isNetworkAvailable(context)) {
                    ToastUtils.show(R.string.please_network);
                    return;
                }
                resetPassword(psw);
            }
        });
    }

    /**
     * The cursor stays hidden until the field is tapped. editText is captured by the listener, so
     * it must stay effectively final.
     */
    private void configurePasswordField(EditText editText) {
        editText.setCursorVisible(false);//设置输入框中的光标不可见
        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editText.setCursorVisible(true);
            }
        });
    }

    /**
     * There is no network check here, because submitNewPassword does it before calling.
     */
    private void resetPassword(final String psw) {
        HashMap<String, Object> param = new HashMap<>();
        if (!TextUtils.isEmpty(account)) {
            param.put("account", account);
        }
        if (!TextUtils.isEmpty(psw)) {
            param.put("new_pwd", psw);
        }
        // The third argument is 4 for this step, and the reply is read the same way as in the
        // earlier steps.
        HttpRequest httpRequest = new HttpRequest(context, param, 4, emplSource);
        httpRequest.execute(new Action1<String>() {
            @Override
            public void call(String result) {
                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String resCode = jsonObject.optString("resCode");
                        String resMsg = jsonObject.optString("resMsg");
                        // resCode "1" shows the message inline and stays on this screen; "0" goes
                        // to login. Other values, empty replies and parse errors leave the screen
                        // as it is.
                        if (TextUtils.equals("1", resCode)) {
                            if (!TextUtils.isEmpty(resMsg)) {
                                tvNotice.setText(resMsg);
                                tvNotice.setVisibility(View.VISIBLE);
                            }
                        } else if (TextUtils.equals("0", resCode)) {
                            if (!TextUtils.isEmpty(resMsg)) {
                                ToastUtils.show(resMsg);
                            }
                            Intent intent = new Intent(context, LoginActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }
}
