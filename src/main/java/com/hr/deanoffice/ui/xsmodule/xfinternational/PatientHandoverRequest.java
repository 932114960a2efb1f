package com.hr.deanoffice.ui.xsmodule.xfinternational;

import android.content.Context;
import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.bean.XFPatientHandoverManagerRequestBean;
import com.hr.deanoffice.net.request.TypedRequest;
import java.util.Map;

/**
 * The international patients waiting to be handed over by the doctor (account), a page at a time.
 */
public class PatientHandoverRequest extends TypedRequest<XFPatientHandoverManagerRequestBean> {

    public PatientHandoverRequest(Context context, Map<String, ?> params) {
        super(context, "xfPatientHandover", new TypeToken<XFPatientHandoverManagerRequestBean>() {
        }.getType());
        params(params);
    }
}
