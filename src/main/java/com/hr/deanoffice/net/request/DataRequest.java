package com.hr.deanoffice.net.request;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.bean.ResidentWorkstationBean;

import java.util.ArrayList;
import java.util.Map;

import rx.functions.Action1;

/**
 * Surgical patients (endpoint "surgicalPatients"): type 1 the patients with surgery of the
 * department or doctor, 2 a patient's earlier operations, 3 the detail of one booked operation;
 * the map holds the filters (deptCode, empJobNo, inpatientNo, operationId, searchCode, page, rows).
 */
public class DataRequest extends StatusRequest<ArrayList<ResidentWorkstationBean>> {

    @SuppressWarnings("rawtypes")
    public DataRequest(Context context, Map<String, ?> params, int type, Action1 status) {
        super(context, "surgicalPatients", new TypeToken<ArrayList<ResidentWorkstationBean>>() {
        }.getType(), status);
        param("type", type);
        params(params);
    }
}
