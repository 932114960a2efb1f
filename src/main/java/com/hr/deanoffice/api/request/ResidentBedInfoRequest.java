package com.hr.deanoffice.api.request;

import android.content.Context;

import com.hr.deanoffice.bean.ResidentWorkstationBean;
import com.hr.deanoffice.net.request.StatusRequest;

import rx.functions.Action1;

/**
 * The bed figures of a ward (endpoint "wardBedInfo", parameter nurseCode: the ward): beds, used
 * and free beds, patients by nursing level.
 */
public class ResidentBedInfoRequest extends StatusRequest<ResidentWorkstationBean> {

    @SuppressWarnings("rawtypes")
    public ResidentBedInfoRequest(Context context, String nurseCode, Action1 status) {
        super(context, "wardBedInfo", ResidentWorkstationBean.class, status);
        param("nurseCode", nurseCode);
    }
}
