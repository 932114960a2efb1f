/*
 * Sends whether the patient may see a prescription, under "xoPrescriptionSeen", and reads the
 * reply as an XOSetPatientIfSeeBean.
 */
package com.hr.deanoffice.ui.xsmodule.xochat;

import android.content.Context;
import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.bean.XOSetPatientIfSeeBean;
import com.hr.deanoffice.net.request.TypedRequest;
import java.util.Map;

/**
 * Shows (or hides) a prescription to the patient.
 */
public class SetPatientIfSeeRequest extends TypedRequest<XOSetPatientIfSeeBean> {

    public SetPatientIfSeeRequest(Context context, Map<String, ?> params) {
        super(context, "xoPrescriptionSeen", new TypeToken<XOSetPatientIfSeeBean>() {
        }.getType());
        // The prescription and the visibility flag come in the caller's map, applied after super.
        params(params);
    }
}
