/*
 * Declares a typed request that stores an order's case record: the constructor names the request
 * "xoMedicalSave", passes the bean's generic type and hands over the caller's parameters.
 */
package com.hr.deanoffice.ui.xsmodule.xochat;

import android.content.Context;
import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.bean.XOSaveMedicalBean;
import com.hr.deanoffice.net.request.TypedRequest;
import java.util.Map;

/**
 * Saves (or submits) an online-clinic case record for an order.
 */
public class XOSaveMedicalTask extends TypedRequest<XOSaveMedicalBean> {

    public XOSaveMedicalTask(Context context, Map<String, ?> params) {
        // The anonymous TypeToken subclass keeps XOSaveMedicalBean as a runtime Type for the base
        // class.
        super(context, "xoMedicalSave", new TypeToken<XOSaveMedicalBean>() {
        }.getType());
        params(params);
    }
}
