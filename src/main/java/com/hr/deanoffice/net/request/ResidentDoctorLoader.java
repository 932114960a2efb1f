package com.hr.deanoffice.net.request;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.bean.ResidentWorkstationBean;

import java.util.ArrayList;

import rx.functions.Action1;

/**
 * An inpatient's earlier doctor records (endpoint "inpatientDoctorRecords{type}", parameter id):
 * type 1 the records of a stay (id: inpatient number).
 */
public class ResidentDoctorLoader extends StatusRequest<ArrayList<ResidentWorkstationBean>> {

    @SuppressWarnings("rawtypes")
    public ResidentDoctorLoader(Context context, int type, String id, Action1 status) {
        super(context, "inpatientDoctorRecords" + type, new TypeToken<ArrayList<ResidentWorkstationBean>>() {
        }.getType(), status);
        param("id", id);
    }
}
