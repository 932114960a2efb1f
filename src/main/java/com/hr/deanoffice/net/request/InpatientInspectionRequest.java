package com.hr.deanoffice.net.request;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.bean.ResidentWorkstationBean;

import java.util.ArrayList;

import rx.functions.Action1;

/**
 * An inpatient's tests (endpoint "inpatientInspection{type}", parameter id): type 1 the tests of a
 * stay (id: medical record id), 2 the earlier tests (id: inpatient number), 3 the result lines of
 * one test (id: inspection id), 4 the result lines of the earlier tests (id: inpatient number).
 */
public class InpatientInspectionRequest extends StatusRequest<ArrayList<ResidentWorkstationBean>> {

    @SuppressWarnings("rawtypes")
    public InpatientInspectionRequest(Context context, int type, String id, Action1 status) {
        super(context, "inpatientInspection" + type, new TypeToken<ArrayList<ResidentWorkstationBean>>() {
        }.getType(), status);
        param("id", id);
    }
}
