package com.hr.deanoffice.net.request;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.bean.ResidentEmrBaseVo;

import java.util.ArrayList;

import rx.functions.Action1;

/**
 * The front page of an inpatient's medical record (endpoint "emrHome", parameter inpatientNo):
 * its sections with their fields.
 */
public class EmrHomeRequest extends StatusRequest<ArrayList<ResidentEmrBaseVo>> {

    @SuppressWarnings("rawtypes")
    public EmrHomeRequest(Context context, String inpatientNo, Action1 status) {
        super(context, "emrHome", new TypeToken<ArrayList<ResidentEmrBaseVo>>() {
        }.getType(), status);
        param("inpatientNo", inpatientNo);
    }
}
