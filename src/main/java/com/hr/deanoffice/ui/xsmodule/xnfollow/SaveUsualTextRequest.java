/*
 * Sends a common-phrase save under "usualTextSave" with the caller's map, and reads the reply as
 * an XLSaveLeaveWordBean.
 */
package com.hr.deanoffice.ui.xsmodule.xnfollow;

import android.content.Context;
import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.bean.XLSaveLeaveWordBean;
import com.hr.deanoffice.net.request.TypedRequest;
import java.util.Map;

/**
 * Saves one of the doctor's common phrases.
 */
public class SaveUsualTextRequest extends TypedRequest<XLSaveLeaveWordBean> {

    public SaveUsualTextRequest(Context context, Map<String, ?> params) {
        super(context, "usualTextSave", new TypeToken<XLSaveLeaveWordBean>() {
        }.getType());
        // The map can only be applied after super, which Java requires to run first.
        params(params);
    }
}
