package com.hr.deanoffice.net.request;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.bean.ResidentWorkstationBean;

import java.util.ArrayList;

import rx.functions.Action1;

/**
 * An inpatient's consultations (endpoint "inpatientConsultations{type}", parameter id): type 1 the
 * consultations of a stay (id: inpatient number), 2 one consultation with its opinions (id: the
 * consultation id).
 */
public class ResidentConsultationLoader extends StatusRequest<ArrayList<ResidentWorkstationBean>> {

    @SuppressWarnings("rawtypes")
    public ResidentConsultationLoader(Context context, int type, String id, Action1 status) {
        super(context, "inpatientConsultations" + type, new TypeToken<ArrayList<ResidentWorkstationBean>>() {
        }.getType(), status);
        param("id", id);
    }
}
