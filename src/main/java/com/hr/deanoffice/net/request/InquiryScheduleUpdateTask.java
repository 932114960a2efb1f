package com.hr.deanoffice.net.request;

import android.content.Context;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

/**
 * Changes a doctor's online-consultation schedule; the operation picks the endpoint:
 * 0 delete slots (account, ids: comma list), 1 add a dated slot, 2 delete a dated slot (id),
 * 3 change a dated slot (id), 4 fill the schedule from the template (emplCode, account),
 * 5 add a template slot (scheduleWeek), 6 delete a template slot (id), 7 change a template slot
 * (id). A slot is scheduleDate or scheduleWeek, scheduleType (comma list of consultation types),
 * scheduleStarttime and scheduleEndtime; a slot overlapping another of the same day is refused.
 */
public class InquiryScheduleUpdateTask extends TypedRequest<String> {

    private static final String[] ENDPOINTS = {"inquiryScheduleDelete", "inquiryScheduleAdd",
            "inquiryScheduleDeleteOne", "inquiryScheduleEdit", "inquiryScheduleApplyTemplate",
            "inquiryTemplateAdd", "inquiryTemplateDelete", "inquiryTemplateEdit"};

    public InquiryScheduleUpdateTask(Context context, Map<String, ?> params, int operation) {
        super(context, ENDPOINTS[operation], new TypeToken<String>() {
        }.getType());
        params(params);
    }
}
