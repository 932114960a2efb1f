/*
 * Fetches a single diagnosis from the "auditDiagnoseDetails" endpoint. Because the TypeToken names
 * a non-generic bean, its type is that bean's class, and no list wrapper is involved.
 */
package com.hr.deanoffice.ui.xsmodule.xkdiagnose;

import android.content.Context;
import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.bean.XKDiagnoseDetailsBean;
import com.hr.deanoffice.net.request.TypedRequest;
import java.util.Map;

/**
 * One patient diagnosis to audit by its id.
 */
public class DiagnoseDetailsRequest extends TypedRequest<XKDiagnoseDetailsBean> {

    public DiagnoseDetailsRequest(Context context, Map<String, ?> params) {
        super(context, "auditDiagnoseDetails", new TypeToken<XKDiagnoseDetailsBean>() {
        }.getType());
        params(params);
    }
}
