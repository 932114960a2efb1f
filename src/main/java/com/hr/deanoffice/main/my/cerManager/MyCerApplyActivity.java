package com.hr.deanoffice.main.my.cerManager;

import android.widget.TextView;

import com.hr.deanoffice.R;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.utils.UserUtils;
import com.seldebex.hnxacasdk.interfaces.ClientCertApplyCallback;

/**
 * 申请证书: shows who the certificate is for (the logged-in user); applying opens the CA SDK's
 * pages (photo, then the apply page with the details and the PIN set twice). The issued certificate
 * can then be viewed and used to sign.
 */
public class MyCerApplyActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.my_activity_cer_apply;
    }

    @Override
    protected void init() {
        ((TextView) findViewById(R.id.cer_apply_name)).setText("姓名：" + UserUtils.getUserName());
        ((TextView) findViewById(R.id.cer_apply_dept)).setText("科室：" + UserUtils.getDeptName());
        ((TextView) findViewById(R.id.cer_apply_id_card)).setText("身份证号：" + UserUtils.getSavedIdCard());
        findViewById(R.id.cer_apply_back).setOnClickListener(v -> finish());
        findViewById(R.id.cer_apply_submit).setOnClickListener(v -> apply());
    }

    private void apply() {
        CerManager.getInstance(context).applyCert(new ClientCertApplyCallback() {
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
