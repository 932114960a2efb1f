package com.hr.deanoffice.ui.xsmodule.xfinternational;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.bean.XXCommonReturnCodeRequestBean;
import com.hr.deanoffice.net.request.TypedRequest;

import java.util.List;
import java.util.Map;

/**
 * Entries of a code table (endpoint "codeList"): parameter types names the table, e.g.
 * "midday" for the visit periods of a day (morning, afternoon, evening), each as encode + name.
 */
public class NoonListRequest extends TypedRequest<List<XXCommonReturnCodeRequestBean>> {

    public NoonListRequest(Context context, Map<String, ?> params) {
        super(context, "codeList", new TypeToken<List<XXCommonReturnCodeRequestBean>>() {
        }.getType());
        params(params);
    }
}
