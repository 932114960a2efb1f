package com.hr.deanoffice.net.request;

import android.content.Context;

import com.hr.deanoffice.bean.XBDiseaseCaseDescribeRequestBean;

import java.util.Map;

/**
 * The patient's description of the illness for an order (endpoint "caseDescribe": "type",
 * "hospitalId", "patientId", "doctorCode", "ordersCode"); showLoading false loads quietly.
 */
public class CaseDescribeRequest extends TypedRequest<XBDiseaseCaseDescribeRequestBean> {

    public CaseDescribeRequest(Context context, Map<String, ?> params, boolean showLoading) {
        super(context, "caseDescribe", XBDiseaseCaseDescribeRequestBean.class);
        params(params);
        setShowLoading(showLoading);
    }
}
