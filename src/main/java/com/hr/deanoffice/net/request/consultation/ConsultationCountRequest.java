package com.hr.deanoffice.net.request.consultation;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.bean.ConsultationModel;
import com.hr.deanoffice.net.request.TypedRequest;

import java.util.Map;

/**
 * The consultation to-do counts of a doctor (endpoint "consultationCount"): jobNo; replaceDiagnose
 * (consultations waiting for the doctor's opinion) and consultantAffirm (the doctor's applications
 * whose experts have all answered, waiting for the closing record).
 */
public class ConsultationCountRequest extends TypedRequest<ConsultationModel> {

    public ConsultationCountRequest(Context context, Map<String, ?> params) {
        super(context, "consultationCount", new TypeToken<ConsultationModel>() {
        }.getType());
        params(params);
    }
}
