package com.hr.deanoffice.net.request;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.bean.FUDepartmentBean;

import java.util.List;
import java.util.Map;

/**
 * One page of the departments whose follow-up patients the user may see (endpoint
 * "fuDepartmentList"): account, menuAlias, queryName (part of the name or its pinyin; may be
 * empty), page and rows.
 */
public class FUDepartmentListApi extends TypedRequest<List<FUDepartmentBean>> {

    public FUDepartmentListApi(Context context, Map<String, ?> params) {
        super(context, "fuDepartmentList", new TypeToken<List<FUDepartmentBean>>() {
        }.getType());
        params(params);
    }
}
