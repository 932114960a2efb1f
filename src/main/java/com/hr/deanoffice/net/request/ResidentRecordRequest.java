package com.hr.deanoffice.net.request;

import android.content.Context;

import com.hr.deanoffice.bean.ResidentWorkstationBean;

import rx.functions.Action1;

/**
 * The record home of an inpatient (endpoint "residentRecord", parameter inpatientNo): the
 * patient's stay with its diagnoses, doctors and costs.
 */
public class ResidentRecordRequest extends StatusRequest<ResidentWorkstationBean> {

    @SuppressWarnings("rawtypes")
    public ResidentRecordRequest(Context context, String inpatientNo, Action1 status) {
        super(context, "residentRecord", ResidentWorkstationBean.class, status);
        param("inpatientNo", inpatientNo);
    }
}
