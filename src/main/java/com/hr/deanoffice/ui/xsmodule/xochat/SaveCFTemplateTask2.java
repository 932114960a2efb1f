package com.hr.deanoffice.ui.xsmodule.xochat;

import android.content.Context;
import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.bean.XOSaveCFTemplateBean;
import com.hr.deanoffice.net.request.TypedRequest;
import java.util.Map;

/**
 * Saves a prescription template (new, or changed by its id) with its drugs (drugListJson).
 */
public class SaveCFTemplateTask2 extends TypedRequest<XOSaveCFTemplateBean> {

    public SaveCFTemplateTask2(Context context, Map<String, ?> params) {
        super(context, "cfTemplateSave", new TypeToken<XOSaveCFTemplateBean>() {
        }.getType());
        params(params);
    }
}
