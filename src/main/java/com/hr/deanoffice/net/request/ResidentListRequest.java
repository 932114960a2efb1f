package com.hr.deanoffice.net.request;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.bean.ResidentWorkstationBean;

import java.util.ArrayList;
import java.util.Map;

import rx.functions.Action1;

/**
 * Ward patients of the inpatient workstation (endpoint "wardPatients{type}"): type 1 the doctor's
 * own patients, 2 the patients of the doctor's departments (empJobNo); searchCode filters by name,
 * bed or inpatient number; page and rows.
 */
public class ResidentListRequest extends StatusRequest<ArrayList<ResidentWorkstationBean>> {

    @SuppressWarnings("rawtypes")
    public ResidentListRequest(Context context, int type, Map<String, ?> params, Action1 status) {
        super(context, "wardPatients" + type, new TypeToken<ArrayList<ResidentWorkstationBean>>() {
        }.getType(), status);
        params(params);
    }
}
