package com.hr.deanoffice.net.request;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.bean.WSCheckHistoryMedicalOrderBean;

import java.util.List;
import java.util.Map;

/**
 * A patient's earlier order sets, one per visit (endpoint "medicalOrderHistory"): patientNo (the
 * medical record id), search, page, rows; newest first.
 */
public class MedicalOrderHistoryLoader extends TypedRequest<List<WSCheckHistoryMedicalOrderBean>> {

    public MedicalOrderHistoryLoader(Context context, Map<String, ?> params) {
        super(context, "medicalOrderHistory", new TypeToken<List<WSCheckHistoryMedicalOrderBean>>() {
        }.getType());
        params(params);
    }
}
