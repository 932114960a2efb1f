/*
 * Passes a plain class literal because the reply is one non-generic bean, so no TypeToken is
 * needed. The caller's map goes to params after the super call, which Java requires to come first.
 */
package com.hr.deanoffice.ui.xsmodule.xifamily;

import android.content.Context;

import com.hr.deanoffice.bean.XIQueryListStatusBean;
import com.hr.deanoffice.net.request.TypedRequest;

import java.util.Map;

/** A family-doctor consultation's state (endpoint "queryListStatus": "ordersCode", "patientId"). */
public class QueryListStatusRequest extends TypedRequest<XIQueryListStatusBean> {

    public QueryListStatusRequest(Context context, Map<String, ?> params) {
        super(context, "queryListStatus", XIQueryListStatusBean.class);
        params(params);
    }
}
