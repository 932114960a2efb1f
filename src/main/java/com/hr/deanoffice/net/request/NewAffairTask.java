package com.hr.deanoffice.net.request;

import android.content.Context;

/**
 * The processes a new application can be started from, one page, narrowed by department id and
 * category (or a query): JSON text {"total": n, "list": [process rows]}.
 */
public class NewAffairTask extends TypedRequest<String> {

    public NewAffairTask(Context context, String token, String deptId, String category, int page, int pageSize) {
        super(context, "newAffairList", String.class);
        param("token", token);
        param("deptId", deptId);
        param("category", category);
        param("page", page);
        param("rows", pageSize);
    }
}
