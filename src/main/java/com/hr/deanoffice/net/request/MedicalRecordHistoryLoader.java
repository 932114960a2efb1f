package com.hr.deanoffice.net.request;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.bean.WSCheckHistoryMedicalRecordBean;

import java.util.List;
import java.util.Map;

/**
 * A patient's earlier outpatient records (endpoint "medicalRecordHistory"): patientNo (the medical
 * record id), search, page, rows; newest first.
 */
public class MedicalRecordHistoryLoader extends TypedRequest<List<WSCheckHistoryMedicalRecordBean>> {

    public MedicalRecordHistoryLoader(Context context, Map<String, ?> params) {
        super(context, "medicalRecordHistory", new TypeToken<List<WSCheckHistoryMedicalRecordBean>>() {
        }.getType());
        params(params);
    }
}
