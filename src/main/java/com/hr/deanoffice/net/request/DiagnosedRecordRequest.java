package com.hr.deanoffice.net.request;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.bean.WSWaitingDiagnoseBean;

import java.util.List;
import java.util.Map;

/**
 * A patient's visits that have been seen (endpoint "diagnosedRecords"): clinicNo or idCardNo, page,
 * rows; newest first.
 */
public class DiagnosedRecordRequest extends TypedRequest<List<WSWaitingDiagnoseBean>> {

    public DiagnosedRecordRequest(Context context, Map<String, ?> params) {
        super(context, "diagnosedRecords", new TypeToken<List<WSWaitingDiagnoseBean>>() {
        }.getType());
        params(params);
    }
}
