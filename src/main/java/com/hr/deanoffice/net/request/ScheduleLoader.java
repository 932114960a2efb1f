package com.hr.deanoffice.net.request;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.bean.ScheduleDateInfo;

import java.util.List;

/**
 * The user's schedule entries of a year (or a yyyy-MM month / yyyy-MM-dd day).
 */
public class ScheduleLoader extends TypedRequest<List<ScheduleDateInfo>> {

    public ScheduleLoader(Context context, String date, String userId) {
        super(context, "scheduleList", new TypeToken<List<ScheduleDateInfo>>() {
        }.getType());
        param("date", date);
        param("user_id", userId);
    }
}
