package com.hr.deanoffice.net.request;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.bean.ApprovalBean;

import java.util.ArrayList;
import java.util.Map;

/**
 * Articles of one menu (info_menuid) waiting for approval, one page (page, rows).
 */
public class PendingApprovalListRequest extends TypedRequest<ArrayList<ApprovalBean>> {

    public PendingApprovalListRequest(Context context, Map<String, Object> params) {
        super(context, "pendingArticles", new TypeToken<ArrayList<ApprovalBean>>() {
        }.getType());
        params(params);
    }
}
