/*
 * Requests the pharmacies under "xoPharmacies" and reads the reply as a list of
 * XOQueryPharmacyListBean.
 */
package com.hr.deanoffice.ui.xsmodule.xochat;

import android.content.Context;
import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.bean.XOQueryPharmacyListBean;
import com.hr.deanoffice.net.request.TypedRequest;
import java.util.List;
import java.util.Map;

/**
 * The pharmacies a prescription can be dispensed from.
 */
public class PharmacyListRequest extends TypedRequest<List<XOQueryPharmacyListBean>> {

    public PharmacyListRequest(Context context, Map<String, ?> params) {
        super(context, "xoPharmacies", new TypeToken<List<XOQueryPharmacyListBean>>() {
        }.getType());
        // Any filter keys travel in the caller's map. It is applied only after super, which must
        // run first.
        params(params);
    }
}
