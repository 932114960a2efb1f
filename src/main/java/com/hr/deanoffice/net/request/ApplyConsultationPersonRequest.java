package com.hr.deanoffice.net.request;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.bean.ApplyConsultationPersonBean;

import java.util.List;

/**
 * The doctors that can be asked for a consultation (endpoint "consultationDoctors",
 * parameter query: part of the name, job number or pinyin, may be empty).
 */
public class ApplyConsultationPersonRequest extends TypedRequest<List<ApplyConsultationPersonBean>> {

    public ApplyConsultationPersonRequest(Context context, String query) {
        super(context, "consultationDoctors", new TypeToken<List<ApplyConsultationPersonBean>>() {
        }.getType());
        param("query", query);
    }
}
