/*
 * Requests the drug usage options under "xoUsages" and reads the reply as a list of
 * XOQueryUsageListBean.
 */
package com.hr.deanoffice.ui.xsmodule.xochat;

import android.content.Context;
import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.bean.XOQueryUsageListBean;
import com.hr.deanoffice.net.request.TypedRequest;
import java.util.List;
import java.util.Map;

/**
 * The ways a drug can be taken (usage codes and names).
 */
public class UsageListRequest extends TypedRequest<List<XOQueryUsageListBean>> {

    public UsageListRequest(Context context, Map<String, ?> params) {
        // Without this TypeToken subclass, the List's element type would be erased at runtime.
        super(context, "xoUsages", new TypeToken<List<XOQueryUsageListBean>>() {
        }.getType());
        params(params);
    }
}
