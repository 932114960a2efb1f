/*
 * Passes a plain class literal rather than a TypeToken, because the reply is a single non-generic
 * bean. The caller's map goes to params only after super, which Java requires to run first.
 */
package com.hr.deanoffice.ui.xsmodule.xifamily;

import android.content.Context;

import com.hr.deanoffice.bean.XIEndAdvisoryBean;
import com.hr.deanoffice.net.request.TypedRequest;

import java.util.Map;

/** Ends a family-doctor consultation (endpoint "endAdvisory": "account", "ordersCode", "patientId", "patientAccount"). */
public class EndAdvisoryRequest extends TypedRequest<XIEndAdvisoryBean> {

    public EndAdvisoryRequest(Context context, Map<String, ?> params) {
        super(context, "endAdvisory", XIEndAdvisoryBean.class);
        params(params);
    }
}
