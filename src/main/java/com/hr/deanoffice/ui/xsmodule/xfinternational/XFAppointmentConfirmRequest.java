package com.hr.deanoffice.ui.xsmodule.xfinternational;

import android.content.Context;
import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.bean.XFAppointmentConfirmRequestBean;
import com.hr.deanoffice.net.request.TypedRequest;
import java.util.Map;

/**
 * The international department's appointment schedules waiting for the doctor's (account) confirmation, a page at a time.
 */
public class XFAppointmentConfirmRequest extends TypedRequest<XFAppointmentConfirmRequestBean> {

    public XFAppointmentConfirmRequest(Context context, Map<String, ?> params) {
        super(context, "xfAppointmentConfirm", new TypeToken<XFAppointmentConfirmRequestBean>() {
        }.getType());
        params(params);
    }
}
