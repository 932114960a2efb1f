/*
 * Sends a prescription-template deletion under "cfTemplateDelete" with the caller's map, and reads
 * the reply as an XODeleteCFTemplateBean.
 */
package com.hr.deanoffice.ui.xsmodule.xochat;

import android.content.Context;
import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.bean.XODeleteCFTemplateBean;
import com.hr.deanoffice.net.request.TypedRequest;
import java.util.Map;

/**
 * Deletes a prescription template (modelId).
 */
public class DeleteCFTemplateTask extends TypedRequest<XODeleteCFTemplateBean> {

    public DeleteCFTemplateTask(Context context, Map<String, ?> params) {
        // The TypeToken subclass passes the reply type to the base as a java.lang.reflect.Type.
        super(context, "cfTemplateDelete", new TypeToken<XODeleteCFTemplateBean>() {
        }.getType());
        params(params);
    }
}
