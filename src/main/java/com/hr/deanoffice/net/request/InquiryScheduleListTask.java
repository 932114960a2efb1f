package com.hr.deanoffice.net.request;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.bean.InquiryScheduleModel;

import java.util.ArrayList;
import java.util.Map;

/**
 * A doctor's online-consultation schedule (emplCode, hospitalId): type 0 the dated schedule
 * (endpoint "inquiryScheduleList": per time period, the days and their slots), type 1 the weekly
 * template (endpoint "inquiryScheduleTemplate": per weekday, its slots). Nothing scheduled is
 * answered with resCode "1".
 */
public class InquiryScheduleListTask extends TypedRequest<ArrayList<InquiryScheduleModel>> {

    public InquiryScheduleListTask(Context context, Map<String, ?> params, int type) {
        super(context, type == 1 ? "inquiryScheduleTemplate" : "inquiryScheduleList",
                new TypeToken<ArrayList<InquiryScheduleModel>>() {
                }.getType());
        params(params);
    }
}
