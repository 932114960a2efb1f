package com.hr.deanoffice.ui.xsmodule.xifamily;

import android.content.Context;
import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.bean.XJSaveReportReadBean;
import com.hr.deanoffice.net.request.TypedRequest;
import java.util.Map;

/**
 * Marks a pushed service (id) as carried out by the doctor (account).
 */
public class ServiceExecuteRequest extends TypedRequest<XJSaveReportReadBean> {

    public ServiceExecuteRequest(Context context, Map<String, ?> params) {
        super(context, "familyServiceExecute", new TypeToken<XJSaveReportReadBean>() {
        }.getType());
        params(params);
    }
}
