/*
 * Declares a typed request for an online-clinic order's case record: the constructor names the
 * request "xoMedicalDetail", gives the base class the result type, and passes on the caller's
 * parameters.
 */
package com.hr.deanoffice.ui.xsmodule.xochat;

import android.content.Context;
import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.bean.XOQueryMedicalDetailBean;
import com.hr.deanoffice.net.request.TypedRequest;
import java.util.Map;

/**
 * The case record written for an online-clinic order.
 */
public class XOMedicalDetailRequest extends TypedRequest<XOQueryMedicalDetailBean> {

    public XOMedicalDetailRequest(Context context, Map<String, ?> params) {
        // The anonymous TypeToken subclass captures the full generic type at runtime, so the base
        // class gets XOQueryMedicalDetailBean as a Type and not just a raw Class.
        super(context, "xoMedicalDetail", new TypeToken<XOQueryMedicalDetailBean>() {
        }.getType());
        params(params);
    }
}
