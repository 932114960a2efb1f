package com.hr.deanoffice.net.request.inquiry;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.bean.InquiryAdvisoryModel;
import com.hr.deanoffice.net.request.TypedRequest;

import java.util.ArrayList;
import java.util.Map;

/**
 * One page of a doctor's online consultations (endpoint "inquiryAdvisoryList"): doctorCode,
 * inquiryStatus (1 waiting, 2 under way, 3 ended), inquiryDate (a day; may be absent), page and
 * rows. A page with nothing in it is answered with resCode "1".
 */
public class InquiryAdvisoryListRequest extends TypedRequest<ArrayList<InquiryAdvisoryModel>> {

    public InquiryAdvisoryListRequest(Context context, Map<String, ?> params) {
        super(context, "inquiryAdvisoryList", new TypeToken<ArrayList<InquiryAdvisoryModel>>() {
        }.getType());
        params(params);
    }
}
