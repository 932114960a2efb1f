package com.hr.deanoffice.net.request;

import android.content.Context;

/**
 * The pending affairs counted by department and by category: JSON text {"dept":
 * [{"id","name","total"}], "category": [...]}.
 */
public class DeptCountRequest extends TypedRequest<String> {

    public DeptCountRequest(Context context, String userId) {
        super(context, "affairDeptCount", String.class);
        param("userId", userId);
    }
}
