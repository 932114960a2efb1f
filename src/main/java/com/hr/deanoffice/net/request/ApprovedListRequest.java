package com.hr.deanoffice.net.request;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.bean.ApprovalBean;

import java.util.ArrayList;
import java.util.Map;

/**
 * Articles of one menu (info_menuid) already approved, one page (page, rows).
 */
public class ApprovedListRequest extends TypedRequest<ArrayList<ApprovalBean>> {

    public ApprovedListRequest(Context context, Map<String, Object> params) {
        super(context, "approvedArticles", new TypeToken<ArrayList<ApprovalBean>>() {
        }.getType());
        params(params);
    }
}
