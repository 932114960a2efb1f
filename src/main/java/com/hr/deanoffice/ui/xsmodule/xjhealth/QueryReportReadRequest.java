package com.hr.deanoffice.ui.xsmodule.xjhealth;

import android.content.Context;
import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.bean.XJQueryReportReadParticularsBean;
import com.hr.deanoffice.net.request.TypedRequest;
import java.util.Map;

/**
 * One report to interpret by id: the patient's text, pictures and files, and the doctor's reply with its attachments.
 */
public class QueryReportReadRequest extends TypedRequest<XJQueryReportReadParticularsBean> {

    public QueryReportReadRequest(Context context, Map<String, ?> params) {
        super(context, "reportReadDetail", new TypeToken<XJQueryReportReadParticularsBean>() {
        }.getType());
        params(params);
    }
}
