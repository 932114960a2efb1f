package com.hr.deanoffice.ui.xsmodule.xmembryo;

import android.content.Context;
import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.bean.XMIndentAuditListBean;
import com.hr.deanoffice.net.request.TypedRequest;
import java.util.List;
import java.util.Map;

/**
 * Frozen-embryo renewal orders waiting for audit or audited, a page at a time.
 */
public class AuditListLoader extends TypedRequest<List<XMIndentAuditListBean>> {

    public AuditListLoader(Context context, Map<String, ?> params) {
        super(context, "embryoAuditList", new TypeToken<List<XMIndentAuditListBean>>() {
        }.getType());
        params(params);
    }
}
