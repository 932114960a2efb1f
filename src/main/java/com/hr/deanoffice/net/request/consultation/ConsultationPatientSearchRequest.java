package com.hr.deanoffice.net.request.consultation;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.bean.ConsultationPatientModel;
import com.hr.deanoffice.net.request.TypedRequest;

import java.util.ArrayList;
import java.util.Map;

/**
 * One page of the patients a consultation can be asked for (endpoint "consultationPatientSearch"):
 * deptCode, search (part of the name or number; may be empty), page and rows. A page with nothing in
 * it is answered with resCode "1".
 */
public class ConsultationPatientSearchRequest extends TypedRequest<ArrayList<ConsultationPatientModel>> {

    public ConsultationPatientSearchRequest(Context context, Map<String, ?> params) {
        super(context, "consultationPatientSearch", new TypeToken<ArrayList<ConsultationPatientModel>>() {
        }.getType());
        params(params);
    }
}
