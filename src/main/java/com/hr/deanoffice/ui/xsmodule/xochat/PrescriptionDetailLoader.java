/*
 * Requests one prescription with its drugs under "xoPrescriptionDetail" and reads the reply as an
 * XOQueryPrescribeDetailBean.
 */
package com.hr.deanoffice.ui.xsmodule.xochat;

import android.content.Context;
import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.bean.XOQueryPrescribeDetailBean;
import com.hr.deanoffice.net.request.TypedRequest;
import java.util.Map;

/**
 * One prescription (serialNo) with its drugs, to modify.
 */
public class PrescriptionDetailLoader extends TypedRequest<XOQueryPrescribeDetailBean> {

    public PrescriptionDetailLoader(Context context, Map<String, ?> params) {
        // A single bean is expected here, not a list, so the TypeToken names the bean type alone.
        super(context, "xoPrescriptionDetail", new TypeToken<XOQueryPrescribeDetailBean>() {
        }.getType());
        params(params);
    }
}
