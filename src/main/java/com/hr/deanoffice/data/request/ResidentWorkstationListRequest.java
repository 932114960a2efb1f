package com.hr.deanoffice.data.request;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.bean.ResidentWorkstationBean;
import com.hr.deanoffice.net.request.StatusRequest;

import java.util.ArrayList;
import java.util.Map;

import rx.functions.Action1;

/**
 * The ward patients of the chosen department for the resident workstation (endpoint
 * "departmentPatients"): deptCode, searchCode, page and rows.
 */
public class ResidentWorkstationListRequest extends StatusRequest<ArrayList<ResidentWorkstationBean>> {

    @SuppressWarnings("rawtypes")
    public ResidentWorkstationListRequest(Context context, Map<String, ?> params, Action1 status) {
        super(context, "departmentPatients", new TypeToken<ArrayList<ResidentWorkstationBean>>() {
        }.getType(), status);
        params(params);
    }
}
