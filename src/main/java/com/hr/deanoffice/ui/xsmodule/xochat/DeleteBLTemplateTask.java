/*
 * Sends a medical-record template deletion under "blTemplateDelete" with the caller's map, and
 * reads the reply as an XODeleteBLTemplateBean.
 */
package com.hr.deanoffice.ui.xsmodule.xochat;

import android.content.Context;
import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.bean.XODeleteBLTemplateBean;
import com.hr.deanoffice.net.request.TypedRequest;
import java.util.Map;

/**
 * Deletes a medical-record template (id).
 */
public class DeleteBLTemplateTask extends TypedRequest<XODeleteBLTemplateBean> {

    public DeleteBLTemplateTask(Context context, Map<String, ?> params) {
        super(context, "blTemplateDelete", new TypeToken<XODeleteBLTemplateBean>() {
        }.getType());
        // The map is applied only after super, since a constructor must call super first.
        params(params);
    }
}
