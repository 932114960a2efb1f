package com.hr.deanoffice.net.request;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.bean.OperationMangerBean;

import java.util.List;
import java.util.Map;

/**
 * One page of the surgery applications of a department (endpoint "applyOperationList"): docCode,
 * deptCode, search (patient name or number; may be empty), page (from 1) and rows.
 */
public class ApplyOperationListRequest extends TypedRequest<List<OperationMangerBean>> {

    public ApplyOperationListRequest(Context context, Map<String, ?> params) {
        super(context, "applyOperationList", new TypeToken<List<OperationMangerBean>>() {
        }.getType());
        params(params);
    }
}
