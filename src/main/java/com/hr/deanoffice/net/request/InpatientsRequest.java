package com.hr.deanoffice.net.request;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.bean.ResidentWorkstationBean;

import java.util.ArrayList;
import java.util.Map;

import rx.functions.Action1;

/**
 * An inpatient's orders (endpoint "inpatientOrders{type}"): type 1 the treatment orders, 2 and 3 the
 * exam orders; the map holds inpatientNo and decmpsState ("1" long-term, "0" temporary, absent:
 * both).
 */
public class InpatientsRequest extends StatusRequest<ArrayList<ResidentWorkstationBean>> {

    @SuppressWarnings("rawtypes")
    public InpatientsRequest(Context context, Map<String, ?> params, int type, Action1 status) {
        super(context, "inpatientOrders" + type, new TypeToken<ArrayList<ResidentWorkstationBean>>() {
        }.getType(), status);
        params(params);
    }
}
