package com.hr.deanoffice.net.request.consultation;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.bean.ConsultationRecordModel;
import com.hr.deanoffice.net.request.TypedRequest;

import java.util.Map;

/**
 * A consultation with its experts' opinions (endpoint "consultationRecordDetail"): id; vo (the
 * application and its closing record) and list (one opinion per expert).
 */
public class ConsultationDetailRequest extends TypedRequest<ConsultationRecordModel> {

    public ConsultationDetailRequest(Context context, Map<String, ?> params) {
        super(context, "consultationRecordDetail", new TypeToken<ConsultationRecordModel>() {
        }.getType());
        params(params);
    }
}
