package com.hr.deanoffice.net.request;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.bean.SlidingDeptInfoBean;

import java.util.List;
import java.util.Map;

/**
 * The departments a user may see statistics of (the department drawer of the income screens):
 * parameters "userCode" and "menuType".
 */
public class DeptListRequest extends TypedRequest<List<SlidingDeptInfoBean>> {

    public DeptListRequest(Context context, Map<String, ?> params) {
        super(context, "deptList", new TypeToken<List<SlidingDeptInfoBean>>() {
        }.getType());
        params(params);
    }
}
