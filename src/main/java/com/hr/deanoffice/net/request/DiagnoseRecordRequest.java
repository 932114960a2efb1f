package com.hr.deanoffice.net.request;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.bean.WSWaitingDiagnoseBean;

import java.util.List;
import java.util.Map;

/**
 * A patient's visits (endpoint "diagnoseRecords"): clinicNo or idCardNo, page, rows; newest first.
 */
public class DiagnoseRecordRequest extends TypedRequest<List<WSWaitingDiagnoseBean>> {

    public DiagnoseRecordRequest(Context context, Map<String, ?> params) {
        super(context, "diagnoseRecords", new TypeToken<List<WSWaitingDiagnoseBean>>() {
        }.getType());
        params(params);
    }
}
