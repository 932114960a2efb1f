/*
 * Sends a medical-record template save under "blTemplateSave" with the caller's map, and reads the
 * reply as an XOSaveBLTemplateBean.
 */
package com.hr.deanoffice.ui.xsmodule.xochat;

import android.content.Context;
import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.bean.XOSaveBLTemplateBean;
import com.hr.deanoffice.net.request.TypedRequest;
import java.util.Map;

/**
 * Saves a medical-record template (new, or changed by its id).
 */
public class SaveBLTemplateTask extends TypedRequest<XOSaveBLTemplateBean> {

    public SaveBLTemplateTask(Context context, Map<String, ?> params) {
        super(context, "blTemplateSave", new TypeToken<XOSaveBLTemplateBean>() {
        }.getType());
        // The map is applied only after super, since a constructor must call super first.
        params(params);
    }
}
