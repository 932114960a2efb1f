package com.hr.deanoffice.ui.xsmodule.xochat;

import android.content.Context;
import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.bean.XOClinicDiagnoseListBean;
import com.hr.deanoffice.net.request.TypedRequest;
import java.util.List;
import java.util.Map;

/**
 * The clinical diagnoses (ICD codes and names) whose name holds the search text.
 */
public class ClinicDiagnoseListRequest extends TypedRequest<List<XOClinicDiagnoseListBean>> {

    public ClinicDiagnoseListRequest(Context context, Map<String, ?> params) {
        super(context, "xoClinicDiagnoses", new TypeToken<List<XOClinicDiagnoseListBean>>() {
        }.getType());
        params(params);
    }
}
