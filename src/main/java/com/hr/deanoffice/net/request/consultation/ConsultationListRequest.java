package com.hr.deanoffice.net.request.consultation;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.bean.ConsultationModel;
import com.hr.deanoffice.net.request.TypedRequest;

import java.util.ArrayList;
import java.util.Map;

/**
 * One page of the international consultations of a doctor (endpoint "internationalConsultations"):
 * jobNo, number ("1" those applied for, "2" those asking the doctor as an expert, "3" the ones
 * recorded), query (part of the patient's name or number; may be empty), page and rows. A page with
 * nothing in it is answered with resCode "1".
 */
public class ConsultationListRequest extends TypedRequest<ArrayList<ConsultationModel>> {

    public ConsultationListRequest(Context context, Map<String, ?> params) {
        super(context, "internationalConsultations", new TypeToken<ArrayList<ConsultationModel>>() {
        }.getType());
        params(params);
    }
}
