/*
 * Submits an order's prescription under "xoPrescriptionSubmit" and reads the reply as an
 * XOSavePrescriptionBean.
 */
package com.hr.deanoffice.ui.xsmodule.xochat;

import android.content.Context;
import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.bean.XOSavePrescriptionBean;
import com.hr.deanoffice.net.request.TypedRequest;
import java.util.Map;

/**
 * Submits an online-clinic order's prescription (voListJson, its drugs).
 */
public class SavePrescriptionTask extends TypedRequest<XOSavePrescriptionBean> {

    public SavePrescriptionTask(Context context, Map<String, ?> params) {
        // This sends the final submission, unlike SaveCFTemplateTask, which only stores a draft.
        super(context, "xoPrescriptionSubmit", new TypeToken<XOSavePrescriptionBean>() {
        }.getType());
        params(params);
    }
}
