package com.hr.deanoffice.net.request;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.bean.ApplyOperationDetailBean;

import java.util.Map;

/**
 * The whole of one surgery application (endpoint "applyOperationDetail"): id (the application) and
 * clinicNo (the patient's number); its diagnoses, planned operations, helpers and nurses come as
 * lists.
 */
public class OperationDetailRequest extends TypedRequest<ApplyOperationDetailBean> {

    public OperationDetailRequest(Context context, Map<String, ?> params) {
        super(context, "applyOperationDetail", new TypeToken<ApplyOperationDetailBean>() {
        }.getType());
        params(params);
    }
}
