package com.hr.deanoffice.net.request;

import android.content.Context;

/**
 * Affairs to approve found by a query: the same answer as AffairsListRequest2, {"total", "data"}.
 */
public class QueryRequest extends TypedRequest<String> {

    public QueryRequest(Context context, String userId, String type, String applyFlag, String state, String query, int page, int pageSize) {
        super(context, "affairsList", String.class);
        param("userId", userId);
        param("type", type);
        param("applyFlag", applyFlag);
        param("state", state);
        param("query", query);
        param("page", page);
        param("rows", pageSize);
    }
}
