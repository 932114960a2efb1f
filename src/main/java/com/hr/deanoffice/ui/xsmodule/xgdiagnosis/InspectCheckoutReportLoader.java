/*
 * Describes the request to the "inspectCheckoutReports" endpoint; its answer is read as a list of
 * report beans, with the filters passed in the caller's map.
 */
package com.hr.deanoffice.ui.xsmodule.xgdiagnosis;

import android.content.Context;
import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.bean.XGInspectCheckoutReportBean;
import com.hr.deanoffice.net.request.TypedRequest;
import java.util.List;
import java.util.Map;

/**
 * A patient's inspection and checkout reports, by kind and date.
 */
public class InspectCheckoutReportLoader extends TypedRequest<List<XGInspectCheckoutReportBean>> {

    public InspectCheckoutReportLoader(Context context, Map<String, ?> params) {
        // The TypeToken subclass keeps the List element type after erasure.
        super(context, "inspectCheckoutReports", new TypeToken<List<XGInspectCheckoutReportBean>>() {
        }.getType());
        params(params);
    }
}
