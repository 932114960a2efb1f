/*
 * Sends a prescription-draft deletion under "xoPrescriptionDraftDelete", and reads the reply as an
 * XOSaveCFTemplateBean.
 */
package com.hr.deanoffice.ui.xsmodule.xochat;

import android.content.Context;
import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.bean.XOSaveCFTemplateBean;
import com.hr.deanoffice.net.request.TypedRequest;
import java.util.Map;

/**
 * Deletes a prescription draft (serialNo).
 */
public class DeleteCfDraftRequest extends TypedRequest<XOSaveCFTemplateBean> {

    public DeleteCfDraftRequest(Context context, Map<String, ?> params) {
        // SaveCFTemplateTask's draft save reads its reply as this same bean type.
        super(context, "xoPrescriptionDraftDelete", new TypeToken<XOSaveCFTemplateBean>() {
        }.getType());
        params(params);
    }
}
