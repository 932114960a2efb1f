package com.hr.deanoffice.net.request;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.bean.ResidentWorkstationBean;

import java.util.ArrayList;
import java.util.Map;

import rx.functions.Action1;

/**
 * Surgical patients (endpoint "surgicalPatients{type}"): type 1 the patients with surgery (empJobNo;
 * the map's type: 1 booked, 2 operated; search, page, rows), 2 a patient's operations
 * (medicalrecordId, search, page, rows), 3 one booked operation (id, clinicNo).
 */
public class DataRequest extends StatusRequest<ArrayList<ResidentWorkstationBean>> {

    @SuppressWarnings("rawtypes")
    public DataRequest(Context context, Map<String, ?> params, int type, Action1 status) {
        super(context, "surgicalPatients" + type, new TypeToken<ArrayList<ResidentWorkstationBean>>() {
        }.getType(), status);
        params(params);
    }
}
