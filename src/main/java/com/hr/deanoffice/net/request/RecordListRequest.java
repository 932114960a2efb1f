package com.hr.deanoffice.net.request;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.bean.ResidentWorkstationBean;

import java.util.ArrayList;
import java.util.Map;

import rx.functions.Action1;

/**
 * Surgery applications (endpoint "surgeryRecords"): type 1 the applications of a patient, 2 the
 * detail of one application (its operation, staff and diagnoses); the map holds inpatientNo or
 * operationId, page and rows.
 */
public class RecordListRequest extends StatusRequest<ArrayList<ResidentWorkstationBean>> {

    @SuppressWarnings("rawtypes")
    public RecordListRequest(Context context, int type, Map<String, ?> params, Action1 status) {
        super(context, "surgeryRecords", new TypeToken<ArrayList<ResidentWorkstationBean>>() {
        }.getType(), status);
        param("type", type);
        params(params);
    }
}
