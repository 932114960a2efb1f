package com.hr.deanoffice.net.request;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.bean.OperationDetailBean;


/**
 * One surgery application with its operations, staff and diagnoses (endpoint "operationDetail",
 * parameter operationId).
 */
public class OperationDetailRequest2 extends TypedRequest<OperationDetailBean> {

    public OperationDetailRequest2(Context context, String operationId) {
        super(context, "operationDetail", new TypeToken<OperationDetailBean>() {
        }.getType());
        param("operationId", operationId);
    }
}
