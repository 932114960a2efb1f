package com.hr.deanoffice.net.request;

import android.content.Context;

/**
 * Affairs to approve: type query_pending, query_history or query_reminder, one page, filtered by a
 * department or category id (empty: all); JSON text {"total": n, "resMsg": msg, "data": [affair
 * rows]}.
 */
public class AffairsListRequest2 extends TypedRequest<String> {

    public AffairsListRequest2(Context context, String token, String type, int page, int pageSize, String deptId) {
        super(context, "affairsList", String.class);
        param("token", token);
        param("type", type);
        param("page", page);
        param("rows", pageSize);
        param("deptId", deptId);
    }
}
