package com.hr.deanoffice.net.request;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.bean.OperationMangerBean;

import java.util.List;
import java.util.Map;

/**
 * One page of the surgery records of a department (endpoint "operationRecordList"): docCode,
 * deptCode, search (may be empty), page (from 1), rows and type (2: the operations done).
 */
public class OperationRecordListRequest extends TypedRequest<List<OperationMangerBean>> {

    public OperationRecordListRequest(Context context, Map<String, ?> params) {
        super(context, "operationRecordList", new TypeToken<List<OperationMangerBean>>() {
        }.getType());
        params(params);
    }
}
