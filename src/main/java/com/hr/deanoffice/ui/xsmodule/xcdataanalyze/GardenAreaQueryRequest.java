/*
 * Asks the "gardenAreaQuery" endpoint for the hospital's campuses, passing the caller's parameters
 * on, and expects a list of XCGardenAreaQueryRequestBean back.
 */
package com.hr.deanoffice.ui.xsmodule.xcdataanalyze;

import android.content.Context;
import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.bean.XCGardenAreaQueryRequestBean;
import com.hr.deanoffice.net.request.TypedRequest;
import java.util.List;
import java.util.Map;

/**
 * The hospital's campuses (type "areaCode"): code and name of each.
 */
public class GardenAreaQueryRequest extends TypedRequest<List<XCGardenAreaQueryRequestBean>> {

    public GardenAreaQueryRequest(Context context, Map<String, ?> params) {
        // A TypeToken of List keeps the element type, so Gson builds each entry as an
        // XCGardenAreaQueryRequestBean rather than a generic map.
        super(context, "gardenAreaQuery", new TypeToken<List<XCGardenAreaQueryRequestBean>>() {
        }.getType());
        params(params);
    }
}
