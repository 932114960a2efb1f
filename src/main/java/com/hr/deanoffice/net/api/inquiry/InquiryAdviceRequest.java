/*
 * Builds the detail request for one consult-to-visit inquiry, with the caller's map as its
 * parameters.
 */
package com.hr.deanoffice.net.api.inquiry;

import android.content.Context;

import com.hr.deanoffice.bean.InquiryAdvisoryModel;
import com.hr.deanoffice.net.request.TypedRequest;

import java.util.Map;

/** A consult-to-visit inquiry (endpoint "inquiryAdviceDetail": "ordersCode"). */
public class InquiryAdviceRequest extends TypedRequest<InquiryAdvisoryModel> {

    public InquiryAdviceRequest(Context context, Map<String, ?> params) {
        // The answer's data is typed as an InquiryAdvisoryModel bean.
        super(context, "inquiryAdviceDetail", InquiryAdvisoryModel.class);
        params(params);
    }
}
