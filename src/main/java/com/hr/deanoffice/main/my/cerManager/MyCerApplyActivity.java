package com.hr.deanoffice.main.my.cerManager;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.hr.deanoffice.R;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.utils.UserUtils;
import com.seldebex.hnxacasdk.interfaces.ClientCertApplyCallback;

/**
 * 申请证书: shows who the certificate is for (the logged-in user) and asks for its PIN twice; the
 * issued certificate can then be viewed and used to sign.
 */
public class MyCerApplyActivity extends BaseActivity {

    private EditText pin;
    private EditText pinAgain;

    @Override
    protected int getLayoutId() {
        return R.layout.p7_activity_cer_apply;
    }

    @Override
    protected void init() {
        ((TextView) findViewById(R.id.p7_apply_name)).setText("姓名：" + UserUtils.getUserName());
        ((TextView) findViewById(R.id.p7_apply_dept)).setText("科室：" + UserUtils.getDeptName());
        ((TextView) findViewById(R.id.p7_apply_id_card)).setText("身份证号：" + UserUtils.getSavedIdCard());
        pin = findViewById(R.id.p7_apply_pin);
        pinAgain = findViewById(R.id.p7_apply_pin_again);
        findViewById(R.id.p7_apply_back).setOnClickListener(v -> finish());
        findViewById(R.id.p7_apply_submit).setOnClickListener(v -> apply());
    }

    private void apply() {
        String first = pin.getText().toString();
        if (TextUtils.isEmpty(first)) {
            ToastUtils.show("请输入PIN码");
            return;
        }
        if (!first.equals(pinAgain.getText().toString())) {
            ToastUtils.show("两次输入的PIN码不一致");
            return;
        }
        CerManager.getInstance(context).applyCert(first, new ClientCertApplyCallback() {
            @Override
            public void onResult(String code, String message, String certNo, String cert) {
                ToastUtils.show(message);
                if ("0".equals(code)) {
                    finish();
                }
            }
        });
    }
}
