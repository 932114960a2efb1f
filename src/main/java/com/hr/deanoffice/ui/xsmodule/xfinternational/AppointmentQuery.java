package com.hr.deanoffice.ui.xsmodule.xfinternational;

import android.content.Context;

import com.hr.deanoffice.bean.XFQueryDiagnoseAppoinRequestBean;
import com.hr.deanoffice.net.request.TypedRequest;

import java.util.Map;

/**
 * The return visit booked for a visit (endpoint "returnVisit", parameter clinicCode): its day
 * (visitTime) and period (visitNoonCode, visitNoonName); null when none is booked.
 */
public class AppointmentQuery extends TypedRequest<XFQueryDiagnoseAppoinRequestBean> {

    public AppointmentQuery(Context context, Map<String, ?> params) {
        super(context, "returnVisit", XFQueryDiagnoseAppoinRequestBean.class);
        params(params);
    }
}
