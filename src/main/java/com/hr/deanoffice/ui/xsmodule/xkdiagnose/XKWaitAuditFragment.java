package com.hr.deanoffice.ui.xsmodule.xkdiagnose;

import android.content.Intent;

/**
 * The "待审核" tab of the diagnosis audit: the patient diagnoses waiting for the doctor's audit
 * (approvalStatus "1"), searched and paged as the audited tab; a row opens the audit
 * (XKAuditDiagnoseActivity).
 */
public class XKWaitAuditFragment extends XKAlreadyAuditFragment {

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
