/*
 * Fetches the current user's reminders from endpoint businessReminders as BusinessRemindersBean
 * items, without a loading display.
 */
package com.hr.deanoffice.net.request;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.bean.BusinessRemindersBean;

import java.util.ArrayList;

/**
 * Reminders (催办) sent to the user about affairs, newest first.
 */
public class BusinessRemindersRequest extends TypedRequest<ArrayList<BusinessRemindersBean>> {

    public BusinessRemindersRequest(Context context) {
        super(context, "businessReminders", new TypeToken<ArrayList<BusinessRemindersBean>>() {
        }.getType());
        param("userId", com.hr.deanoffice.utils.UserUtils.getUserId());
        // False loads quietly, the same flag CaseDescribeRequest takes from its caller.
        setShowLoading(false);
    }
}
