/*
 * Declares a typed request for an order's patient: the constructor names the request
 * "xoPatientInfo", gives the base class the bean's type, and passes on the caller's parameter map.
 */
package com.hr.deanoffice.ui.xsmodule.xochat;

import android.content.Context;
import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.bean.XOQueryPatientInfoBean;
import com.hr.deanoffice.net.request.TypedRequest;
import java.util.Map;

/**
 * The patient of an online-clinic order, with the case record's header.
 */
public class XOPatientInfoRequest extends TypedRequest<XOQueryPatientInfoBean> {

    public XOPatientInfoRequest(Context context, Map<String, ?> params) {
        // An anonymous TypeToken subclass is how Gson keeps the generic result type at runtime;
        // the base class receives it as a Type.
        super(context, "xoPatientInfo", new TypeToken<XOQueryPatientInfoBean>() {
        }.getType());
        params(params);
    }
}
