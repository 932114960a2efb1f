package com.hr.deanoffice.net.request;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.bean.InquiryStartModel;

import java.util.ArrayList;
import java.util.Map;

/**
 * The choices of the online-consultation desk by number (endpoint "inquiryStartList"): "1" the
 * consultation kinds a doctor can start taking, "2" the start times a schedule slot can take.
 * Nothing to choose is answered with resCode "1".
 */
public class InquiryStartListRequest extends TypedRequest<ArrayList<InquiryStartModel>> {

    public InquiryStartListRequest(Context context, Map<String, ?> params) {
        super(context, "inquiryStartList", new TypeToken<ArrayList<InquiryStartModel>>() {
        }.getType());
        params(params);
    }
}
