/*
 * Loads one inpatient's card from "inpatientInfo" as a list of ResidentWorkstationBean, passing a
 * status callback on to StatusRequest.
 */
package com.hr.deanoffice.net.request;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.bean.ResidentWorkstationBean;

import java.util.ArrayList;

import rx.functions.Action1;

/**
 * One inpatient's card (endpoint "inpatientInfo"): userId (the doctor, may be empty) and
 * inpatientNo.
 */
public class ResidentWorkstationLoader extends StatusRequest<ArrayList<ResidentWorkstationBean>> {

    /**
     * Silences the warning for the raw Action1 parameter handed to StatusRequest.
     */
    @SuppressWarnings("rawtypes")
    public ResidentWorkstationLoader(Context context, String userId, String inpatientNo, Action1 status) {
        super(context, "inpatientInfo", new TypeToken<ArrayList<ResidentWorkstationBean>>() {
        }.getType(), status);
        // userId is sent as given by the caller; the current user is not filled in here.
        param("userId", userId);
        // inpatientNo picks the patient whose card is returned.
        param("inpatientNo", inpatientNo);
    }
}
