/*
 * Requests an order's patient under "xoPatientInfoTwo" and reads the reply as a single
 * XOQueryPatientInfoTwoBean.
 */
package com.hr.deanoffice.ui.xsmodule.xochat;

import android.content.Context;
import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.bean.XOQueryPatientInfoTwoBean;
import com.hr.deanoffice.net.request.TypedRequest;
import java.util.Map;

/**
 * The patient of an online-clinic order (orderNo).
 */
public class QueryPatientInfoRequest extends TypedRequest<XOQueryPatientInfoTwoBean> {

    public QueryPatientInfoRequest(Context context, Map<String, ?> params) {
        super(context, "xoPatientInfoTwo", new TypeToken<XOQueryPatientInfoTwoBean>() {
        }.getType());
        // The order number travels in the caller's map, applied here after super has run.
        params(params);
    }
}
