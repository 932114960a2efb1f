/*
 * Requests one prescription template's header and drugs under "cfTemplateDetail" and reads the
 * reply as an XOQueryCFTemplateDetailBean.
 */
package com.hr.deanoffice.ui.xsmodule.xochat;

import android.content.Context;
import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.bean.XOQueryCFTemplateDetailBean;
import com.hr.deanoffice.net.request.TypedRequest;
import java.util.Map;

/**
 * One prescription template by id: its header and its drugs.
 */
public class QueryCFTemplateDetailTask extends TypedRequest<XOQueryCFTemplateDetailBean> {

    public QueryCFTemplateDetailTask(Context context, Map<String, ?> params) {
        super(context, "cfTemplateDetail", new TypeToken<XOQueryCFTemplateDetailBean>() {
        }.getType());
        // The caller's map, such as the template id, is applied after super, which Java requires
        // first.
        params(params);
    }
}
