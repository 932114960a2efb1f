package com.hr.deanoffice.ui.xsmodule.xjhealth;

import android.content.Context;
import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.bean.XJQueryReportReadListBean;
import com.hr.deanoffice.net.request.TypedRequest;
import java.util.List;
import java.util.Map;

/**
 * The reports patients sent the doctor (docAccount) to interpret, waiting for a reply (docReplyStatus 1) or replied (2), matching searchName, a page at a time.
 */
public class ReportReadListRequest extends TypedRequest<List<XJQueryReportReadListBean>> {

    public ReportReadListRequest(Context context, Map<String, ?> params) {
        super(context, "reportReadList", new TypeToken<List<XJQueryReportReadListBean>>() {
        }.getType());
        params(params);
    }
}
