package com.hr.deanoffice.net.request.consultation;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.bean.ConsultationModel;
import com.hr.deanoffice.net.request.TypedRequest;

import java.util.Map;

/**
 * A consultation application as the asked expert sees it (endpoint "consultationDetail"): id.
 */
public class ConsultationDetailLoader extends TypedRequest<ConsultationModel> {

    public ConsultationDetailLoader(Context context, Map<String, ?> params) {
        super(context, "consultationDetail", new TypeToken<ConsultationModel>() {
        }.getType());
        params(params);
    }
}
