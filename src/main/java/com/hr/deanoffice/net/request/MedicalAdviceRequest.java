package com.hr.deanoffice.net.request;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.bean.FUMedicalAdviceBean;

import java.util.List;
import java.util.Map;

/**
 * The medical orders of a patient's stay or visit (endpoint "fuMedicalAdvice"): inPatientNo and
 * patientType.
 */
public class MedicalAdviceRequest extends TypedRequest<List<FUMedicalAdviceBean>> {

    public MedicalAdviceRequest(Context context, Map<String, ?> params) {
        super(context, "fuMedicalAdvice", new TypeToken<List<FUMedicalAdviceBean>>() {
        }.getType());
        params(params);
    }
}
