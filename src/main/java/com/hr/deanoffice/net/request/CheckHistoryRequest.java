package com.hr.deanoffice.net.request;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.bean.WSCheckHistoryConsultationBean;

import java.util.List;
import java.util.Map;

/**
 * Consultation requests (endpoint "consultationHistory"): caseNo (a patient's medical record id;
 * empty for all), search, page, rows; newest first.
 */
public class CheckHistoryRequest extends TypedRequest<List<WSCheckHistoryConsultationBean>> {

    public CheckHistoryRequest(Context context, Map<String, ?> params) {
        super(context, "consultationHistory", new TypeToken<List<WSCheckHistoryConsultationBean>>() {
        }.getType());
        params(params);
    }
}
