package com.hr.deanoffice.net.request;

import android.content.Context;

import com.google.gson.reflect.TypeToken;

/**
 * Sends a consultation application (endpoint "applyConsultation"): userId (the applicant), deptCode
 * (the asked department or doctor) and applyType (the purpose or type); answers the JSON text
 * {"resCode":"success","resMsg":...} or another resCode with the reason.
 */
public class ApplyConsultationRequest extends TypedRequest<String> {

    public ApplyConsultationRequest(Context context, String userId, String deptCode, String applyType) {
        super(context, "applyConsultation", new TypeToken<String>() {
        }.getType());
        param("userId", userId);
        param("deptCode", deptCode);
        param("applyType", applyType);
    }
}
