package com.hr.deanoffice.net.request;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.bean.ResidentWorkstationBean;

import java.util.ArrayList;
import java.util.Map;

import rx.functions.Action1;

/**
 * The resident doctor's patients (endpoint "residentPatients"): deptCode, empJobNo, searchCode
 * (name, bed or inpatient number), page and rows.
 */
public class ResidentListRequest2 extends StatusRequest<ArrayList<ResidentWorkstationBean>> {

    @SuppressWarnings("rawtypes")
    public ResidentListRequest2(Context context, Map<String, ?> params, Action1 status) {
        super(context, "residentPatients", new TypeToken<ArrayList<ResidentWorkstationBean>>() {
        }.getType(), status);
        params(params);
    }
}
