package com.hr.deanoffice.net.request;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.bean.ResidentWorkstationBean;

import java.util.ArrayList;
import java.util.Map;

import rx.functions.Action1;

/**
 * An inpatient's orders and exams (endpoint "inpatientOrders"): type 1 the long-term orders, 2 the
 * short-term orders (also the exam requests), 3 the stopped orders; the map holds inpatientNo.
 */
public class InpatientsRequest extends StatusRequest<ArrayList<ResidentWorkstationBean>> {

    @SuppressWarnings("rawtypes")
    public InpatientsRequest(Context context, Map<String, ?> params, int type, Action1 status) {
        super(context, "inpatientOrders", new TypeToken<ArrayList<ResidentWorkstationBean>>() {
        }.getType(), status);
        param("type", type);
        params(params);
    }
}
