/*
 * First step of password recovery: the user enters an account, a tap on next posts it to the
 * server, and a successful reply moves on to ForgetActivity1. init sets the title and the input
 * and may prefill the account from the launching intent. checkAccount validates the input and the
 * network before sending. Its callback parses the JSON reply: resCode "1" shows the server message
 * inline, and resCode "0" carries data whose phone fields and EMPLSOURCE value are forwarded as
 * extras. The screen finishes itself once it hands over.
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
import com.hr.deanoffice.bean.ForgetModel;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.common.util.network.state.NetworkUtils;
import com.hr.deanoffice.net.JsonUtils;
import com.hr.deanoffice.net.request.HttpRequest;
import com.hr.deanoffice.parent.base.BaseActivity;

import java.util.HashMap;

import org.json.JSONObject;

import rx.functions.Action1;

/**
 * 忘记密码1
 */

public class ForgetActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_resident_select)
    RelativeLayout rlResidentSelect;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.tv_notice)
    TextView tvNotice;

    @Override
    protected void init() {
        tvTitle.setText(R.string.forget_psw);
        rlResidentSelect.setVisibility(View.GONE);

        // The cursor stays hidden until the field is first tapped; the listener turns it on and
        // never hides it again.
        etAccount.setCursorVisible(false);//设置输入框中的光标不可见
        etAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etAccount.setCursorVisible(true);
            }
        });

        // Prefill comes from the "account" extra; a missing or empty extra leaves the field blank.
        String account = getIntent().getStringExtra("account");
        if (!TextUtils.isEmpty(account)) {
            etAccount.setText(account);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget;
    }

    /**
     * Both ids share one handler and are told apart by view id; any other id does nothing.
     */
    @OnClick({R.id.tv_back, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back://返回
                finish();
                break;
            case R.id.tv_next://下一步
                checkAccount();
                break;
        }
    }

    private void checkAccount() {
        // The input is trimmed before the check, so blanks alone count as empty and bring up the
        // prompt.
        final String account = etAccount.getText().toString().trim();
        if (TextUtils.isEmpty(account)) {
            ToastUtils.show(R.string.tip_input_account);
            return;
        }
        HashMap<String, Object> param = new HashMap<>();
        if (!TextUtils.isEmpty(account)) {
            param.put("account", account);
        }
        // The network is checked after validation, so an empty account still gets the input prompt
        // while offline.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show(R.string.please_network);
            return;
        }
        // The third argument is 1 for this step, and the later steps use 2, 3 and 4. No EMPLSOURCE
        // value is known yet, so null is passed.
        HttpRequest httpRequest = new HttpRequest(context, param, 1, null);
        httpRequest.execute(new Action1<String>() {
            @Override
            public void call(String result) {
                // Empty replies are ignored and JSON errors are only printed, so the screen stays
                // as it was.
                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String resCode = jsonObject.optString("resCode");
                        String resMsg = jsonObject.optString("resMsg");
                        // resCode "1" shows the message inline; "0" hides it and continues. Any
                        // other value, including a missing resCode read as "", does nothing.
                        if (TextUtils.equals("1", resCode)) {
                            if (!TextUtils.isEmpty(resMsg)) {
                                tvNotice.setText(resMsg);
                                tvNotice.setVisibility(View.VISIBLE);
                            }
                        } else if (TextUtils.equals("0", resCode)) {
                            String data = jsonObject.optString("data");
                            tvNotice.setVisibility(View.GONE);
                            if (!TextUtils.isEmpty(data)) {
                                ForgetModel forgetModel = JsonUtils.fromJson(data, ForgetModel.class);
                                // Both phone forms and the EMPLSOURCE value go forward; these
                                // extra keys must match the ones ForgetActivity1 reads.
                                final String mobileTel = forgetModel.getMobileToHide();
                                final String mobileToShow = forgetModel.getMobileToShow();
                                final String EMPLSOURCE = forgetModel.getEMPLSOURCE();

                                Intent intent = new Intent(context, ForgetActivity1.class);
                                intent.putExtra("mobileToHide", mobileTel);
                                intent.putExtra("mobileToShow", mobileToShow);
                                intent.putExtra("account", account);
                                intent.putExtra("emplSource", EMPLSOURCE);
                                startActivity(intent);
                                // Finishing here means going back from the next screen skips this
                                // one.
                                finish();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }
}
