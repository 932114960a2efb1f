/*
 * Saves an order's prescription as a draft under "xoPrescriptionDraft", and reads the reply as an
 * XOSaveCFTemplateBean.
 */
package com.hr.deanoffice.ui.xsmodule.xochat;

import android.content.Context;
import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.bean.XOSaveCFTemplateBean;
import com.hr.deanoffice.net.request.TypedRequest;
import java.util.Map;

/**
 * Saves an online-clinic order's prescription as a draft (voListJson, its drugs).
 */
public class SaveCFTemplateTask extends TypedRequest<XOSaveCFTemplateBean> {

    public SaveCFTemplateTask(Context context, Map<String, ?> params) {
        // DeleteCfDraftRequest and SaveCFTemplateTask2 read their replies as this same bean type.
        super(context, "xoPrescriptionDraft", new TypeToken<XOSaveCFTemplateBean>() {
        }.getType());
        params(params);
    }
}
