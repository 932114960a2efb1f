/*
 * Requests the doctor's prescription templates under "cfTemplateList" and reads the reply as a
 * list of XOQueryCFTemplateListBean.
 */
package com.hr.deanoffice.ui.xsmodule.xochat;

import android.content.Context;
import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.bean.XOQueryCFTemplateListBean;
import com.hr.deanoffice.net.request.TypedRequest;
import java.util.List;
import java.util.Map;

/**
 * The doctor's (docCode) prescription templates, by state, a page at a time.
 */
public class CfTemplateListRequest extends TypedRequest<List<XOQueryCFTemplateListBean>> {

    public CfTemplateListRequest(Context context, Map<String, ?> params) {
        // The anonymous TypeToken subclass is what keeps the generic List element type available
        // to Gson at runtime.
        super(context, "cfTemplateList", new TypeToken<List<XOQueryCFTemplateListBean>>() {
        }.getType());
        params(params);
    }
}
