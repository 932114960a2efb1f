package com.hr.deanoffice.ui.xsmodule.xfinternational;

import android.content.Context;
import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.bean.XFDiagnoseRecordRequestBean;
import com.hr.deanoffice.net.request.TypedRequest;
import java.util.Map;

/**
 * The doctor's (jobNo) international visit schedules between startTime and endTime, a page at a time.
 */
public class XFDiagnoseRecordRequest extends TypedRequest<XFDiagnoseRecordRequestBean> {

    public XFDiagnoseRecordRequest(Context context, Map<String, ?> params) {
        super(context, "xfDiagnoseRecords", new TypeToken<XFDiagnoseRecordRequestBean>() {
        }.getType());
        params(params);
    }
}
