package com.hr.deanoffice.ui.xsmodule;

import android.content.Context;
import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.bean.XsGetLeftDataBean;
import com.hr.deanoffice.net.request.TypedRequest;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The left-hand filter list of the statistics screens, a page at a time: queryType picks the kind (diseases, doctors, departments...), search filters by name, page and rows page it.
 */
public class XsGetLeftDataRequest extends TypedRequest<ArrayList<XsGetLeftDataBean>> {

    /** @param showLoading whether a loading dialog shows while the request runs */
    public XsGetLeftDataRequest(Context context, Boolean showLoading, Map<String, ?> params) {
        super(context, "xsLeftData", new TypeToken<ArrayList<XsGetLeftDataBean>>() {
        }.getType());
        setShowLoading(showLoading == null || showLoading);
        params(params);
    }
}
