package com.hr.deanoffice.net.request;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.bean.ResidentWorkstationBean;

import java.util.ArrayList;
import java.util.Map;

import rx.functions.Action1;

/**
 * Ward patients of the inpatient workstation (endpoint "wardPatients"): type 1 the doctor's own
 * patients (empJobNo), 2 the patients of the department (deptCode); searchCode filters by name,
 * bed or inpatient number; page and rows.
 */
public class ResidentListRequest extends StatusRequest<ArrayList<ResidentWorkstationBean>> {

    @SuppressWarnings("rawtypes")
    public ResidentListRequest(Context context, int type, Map<String, ?> params, Action1 status) {
        super(context, "wardPatients", new TypeToken<ArrayList<ResidentWorkstationBean>>() {
        }.getType(), status);
        param("type", type);
        params(params);
    }
}
