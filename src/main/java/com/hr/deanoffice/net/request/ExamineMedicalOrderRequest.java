package com.hr.deanoffice.net.request;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.bean.ExamineMedicalOrderBean;

import java.util.List;
import java.util.Map;

/**
 * The orders of a department waiting for review, grouped by doctor with their patients (endpoint
 * "examineMedicalOrders"): deptCode, search.
 */
public class ExamineMedicalOrderRequest extends TypedRequest<List<ExamineMedicalOrderBean>> {

    public ExamineMedicalOrderRequest(Context context, Map<String, ?> params) {
        super(context, "examineMedicalOrders", new TypeToken<List<ExamineMedicalOrderBean>>() {
        }.getType());
        params(params);
    }
}
