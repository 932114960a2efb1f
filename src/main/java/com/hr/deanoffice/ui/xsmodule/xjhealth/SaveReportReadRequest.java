package com.hr.deanoffice.ui.xsmodule.xjhealth;

import android.content.Context;
import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.bean.XJSaveReportReadBean;
import com.hr.deanoffice.net.request.TypedRequest;
import java.util.Map;

/**
 * Saves the doctor's reply to a report: its text and attachments (doctorFilePath: name#path, ';'-separated).
 */
public class SaveReportReadRequest extends TypedRequest<XJSaveReportReadBean> {

    public SaveReportReadRequest(Context context, Map<String, ?> params) {
        super(context, "reportReadReply", new TypeToken<XJSaveReportReadBean>() {
        }.getType());
        params(params);
    }
}
