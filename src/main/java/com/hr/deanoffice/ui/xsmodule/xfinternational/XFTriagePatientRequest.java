package com.hr.deanoffice.ui.xsmodule.xfinternational;

import android.content.Context;
import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.bean.XFPatientHandoverManagerRequestBean;
import com.hr.deanoffice.net.request.TypedRequest;
import java.util.Map;

/**
 * The international patients triaged to the doctor (account), whose name holds search, a page at a time.
 */
public class XFTriagePatientRequest extends TypedRequest<XFPatientHandoverManagerRequestBean> {

    public XFTriagePatientRequest(Context context, Map<String, ?> params) {
        super(context, "xfTriagePatients", new TypeToken<XFPatientHandoverManagerRequestBean>() {
        }.getType());
        params(params);
    }
}
