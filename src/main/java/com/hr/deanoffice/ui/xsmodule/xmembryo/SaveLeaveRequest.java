package com.hr.deanoffice.ui.xsmodule.xmembryo;

import android.content.Context;
import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.bean.XLSaveLeaveWordBean;
import com.hr.deanoffice.net.request.TypedRequest;
import java.util.Map;

/**
 * Saves the audit of a frozen-embryo renewal order (approved or rejected, with the opinion).
 */
public class SaveLeaveRequest extends TypedRequest<XLSaveLeaveWordBean> {

    public SaveLeaveRequest(Context context, Map<String, ?> params) {
        super(context, "embryoAuditSave", new TypeToken<XLSaveLeaveWordBean>() {
        }.getType());
        params(params);
    }
}
