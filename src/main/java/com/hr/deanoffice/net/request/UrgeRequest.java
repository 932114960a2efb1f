package com.hr.deanoffice.net.request;

import android.content.Context;

/**
 * My applications in the "urge" box, one page, as JSON text {"total": n, "infos": [affair rows]}
 * (the urge box lists them under "listCuiBan"); a query narrows by title or category.
 */
public class UrgeRequest extends TypedRequest<String> {

    public UrgeRequest(Context context, String userId, String applyFlag, String state, String query, int page, int pageSize) {
        super(context, "myAffairs", String.class);
        param("box", "urge");
        param("userId", userId);
        param("applyFlag", applyFlag);
        param("state", state);
        param("query", query);
        param("page", page);
        param("rows", pageSize);
    }
}
