/*
 * Sends one audit decision to the "auditDiagnoseSave" endpoint. The TypeToken names a non-generic
 * bean, so its type is just that class, the same as a class literal would give.
 */
package com.hr.deanoffice.ui.xsmodule.xkdiagnose;

import android.content.Context;
import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.bean.XKAuditDiagnoseBean;
import com.hr.deanoffice.net.request.TypedRequest;
import java.util.Map;

/**
 * Approves or rejects a patient diagnosis (id, auditStatus, opinion).
 */
public class AuditDiagnoseRequest extends TypedRequest<XKAuditDiagnoseBean> {

    public AuditDiagnoseRequest(Context context, Map<String, ?> params) {
        super(context, "auditDiagnoseSave", new TypeToken<XKAuditDiagnoseBean>() {
        }.getType());
        params(params);
    }
}
