package com.hr.deanoffice.net.request;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.bean.ResidentWorkstationBean;

import java.util.ArrayList;
import java.util.Map;

import rx.functions.Action1;

/**
 * Surgery applications (endpoint "surgeryRecords{type}"): type 1 a patient's applications (caseNo:
 * the medical record id; search, page, rows), 2 one application with its operations, staff and
 * diagnoses (id).
 */
public class RecordListRequest extends StatusRequest<ArrayList<ResidentWorkstationBean>> {

    @SuppressWarnings("rawtypes")
    public RecordListRequest(Context context, int type, Map<String, ?> params, Action1 status) {
        super(context, "surgeryRecords" + type, new TypeToken<ArrayList<ResidentWorkstationBean>>() {
        }.getType(), status);
        params(params);
    }
}
