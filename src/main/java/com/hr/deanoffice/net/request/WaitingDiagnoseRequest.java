package com.hr.deanoffice.net.request;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.bean.WSWaitingDiagnoseBean;

import java.util.List;
import java.util.Map;

/**
 * The patients whose consultation was asked of the doctor or department (endpoint
 * "consultationPatients"): deptCode, empJobNo, search, page, rows.
 */
public class WaitingDiagnoseRequest extends TypedRequest<List<WSWaitingDiagnoseBean>> {

    public WaitingDiagnoseRequest(Context context, Map<String, ?> params) {
        super(context, "consultationPatients", new TypeToken<List<WSWaitingDiagnoseBean>>() {
        }.getType());
        params(params);
    }
}
