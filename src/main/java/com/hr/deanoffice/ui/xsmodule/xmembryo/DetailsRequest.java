/*
 * Fetches one renewal order from the "embryoAuditDetails" endpoint. The TypeToken names a
 * non-generic bean, so it resolves to the bean's class itself.
 */
package com.hr.deanoffice.ui.xsmodule.xmembryo;

import android.content.Context;
import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.bean.XMIndentDetailsBean;
import com.hr.deanoffice.net.request.TypedRequest;
import java.util.Map;

/**
 * One frozen-embryo renewal order by id.
 */
public class DetailsRequest extends TypedRequest<XMIndentDetailsBean> {

    public DetailsRequest(Context context, Map<String, ?> params) {
        super(context, "embryoAuditDetails", new TypeToken<XMIndentDetailsBean>() {
        }.getType());
        params(params);
    }
}
