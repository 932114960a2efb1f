/*
 * Describes the request to the "inspectionResultDetails" endpoint; the caller's map carries the
 * parameters, and the answer is read as a list of item-and-result beans.
 */
package com.hr.deanoffice.ui.xsmodule.xgdiagnosis;

import android.content.Context;
import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.bean.XGCheckoutParticularsBean;
import com.hr.deanoffice.net.request.TypedRequest;
import java.util.List;
import java.util.Map;

/**
 * The items and results of one checkout report.
 */
public class ResidentInspectionLoader extends TypedRequest<List<XGCheckoutParticularsBean>> {

    public ResidentInspectionLoader(Context context, Map<String, ?> params) {
        // The TypeToken keeps the List element type past erasure.
        super(context, "inspectionResultDetails", new TypeToken<List<XGCheckoutParticularsBean>>() {
        }.getType());
        params(params);
    }
}
