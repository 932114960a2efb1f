package com.hr.deanoffice.ui.xsmodule.xkdiagnose;

import android.content.Context;
import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.bean.XKQueryDiagnoseListBean;
import com.hr.deanoffice.net.request.TypedRequest;
import java.util.List;
import java.util.Map;

/**
 * Patient diagnoses waiting for the doctor's audit (auditStatus 0) or audited (1), a page at a time.
 */
public class DiagnoseListLoader extends TypedRequest<List<XKQueryDiagnoseListBean>> {

    public DiagnoseListLoader(Context context, Map<String, ?> params) {
        super(context, "auditDiagnoseList", new TypeToken<List<XKQueryDiagnoseListBean>>() {
        }.getType());
        params(params);
    }
}
