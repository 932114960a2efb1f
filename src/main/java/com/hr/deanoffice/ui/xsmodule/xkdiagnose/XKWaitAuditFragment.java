package com.hr.deanoffice.ui.xsmodule.xkdiagnose;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * The "待审核" tab of the diagnosis audit: the patient diagnoses waiting for the doctor's audit
 * (approvalStatus "1"), searched and paged as the audited tab; a row opens the audit
 * (XKAuditDiagnoseActivity). As the first tab it loads once its list is made.
 */
public class XKWaitAuditFragment extends XKAlreadyAuditFragment {

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        loadData(activity, true);
    }

    @Override
    protected String approvalStatus() {
        return "1";
    }

    @Override
    protected void openItem(String id, String patientAccount) {
        Intent intent = new Intent(activity, XKAuditDiagnoseActivity.class);
        intent.putExtra("xk_wait_audit_one", id);
        intent.putExtra("xk_wait_audit_two", patientAccount);
        startActivity(intent);
    }
}
