package com.hr.deanoffice.ui.xsmodule.xcdataanalyze;

import android.content.Context;
import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.bean.XCPersonGoPostBean;
import com.hr.deanoffice.net.request.TypedRequest;
import java.util.List;
import java.util.Map;

/**
 * Staff on post per date between startTime and endTime: per date the count per campus and the people; search holds "ALL" or the chosen codes of kind queryType.
 */
public class XCPersonGoPostRequest extends TypedRequest<List<XCPersonGoPostBean>> {

    public XCPersonGoPostRequest(Context context, Map<String, ?> params) {
        super(context, "personGoPost", new TypeToken<List<XCPersonGoPostBean>>() {
        }.getType());
        params(params);
    }
}
