package com.hr.deanoffice.net.request;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.bean.ApplyConsultationDeptBean;

import java.util.List;

/**
 * The departments that can be asked for a consultation (endpoint "consultationDepts",
 * parameter query: part of the name or code, may be empty).
 */
public class ApplyConsultationDeptRequest extends TypedRequest<List<ApplyConsultationDeptBean>> {

    public ApplyConsultationDeptRequest(Context context, String query) {
        super(context, "consultationDepts", new TypeToken<List<ApplyConsultationDeptBean>>() {
        }.getType());
        param("query", query);
    }
}
