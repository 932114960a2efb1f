package com.hr.deanoffice.net.request;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.bean.DiagnoseHistoryBean;

import java.util.List;
import java.util.Map;

/**
 * The record entries of a patient's outpatient visits (endpoint "diagnoseHistory"): clinicNo or
 * patientNo.
 */
public class DiagnoseHistoryRequest extends TypedRequest<List<DiagnoseHistoryBean>> {

    public DiagnoseHistoryRequest(Context context, Map<String, ?> params) {
        super(context, "diagnoseHistory", new TypeToken<List<DiagnoseHistoryBean>>() {
        }.getType());
        params(params);
    }
}
