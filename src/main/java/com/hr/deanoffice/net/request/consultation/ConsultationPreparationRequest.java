package com.hr.deanoffice.net.request.consultation;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.bean.ConsultationPreparation;
import com.hr.deanoffice.net.request.TypedRequest;

import java.util.ArrayList;
import java.util.Map;

/**
 * One page of the consultations a doctor takes part in that are still to be held (endpoint
 * "consultationPreparations"): jobNo, page and rows. A page with nothing in it is answered with
 * resCode "1".
 */
public class ConsultationPreparationRequest extends TypedRequest<ArrayList<ConsultationPreparation>> {

    public ConsultationPreparationRequest(Context context, Map<String, ?> params) {
        super(context, "consultationPreparations", new TypeToken<ArrayList<ConsultationPreparation>>() {
        }.getType());
        params(params);
    }
}
