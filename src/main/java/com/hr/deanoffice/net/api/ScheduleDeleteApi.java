/*
 * Builds a request that deletes one account's schedule entries, from two parameters.
 */
package com.hr.deanoffice.net.api;

import android.content.Context;

import com.hr.deanoffice.net.request.TypedRequest;

/**
 * Deletes schedule entries (codes comma-joined) of an account.
 */
public class ScheduleDeleteApi extends TypedRequest<String> {

    public ScheduleDeleteApi(Context context, String codes, String account) {
        // The answer's data is typed as a String.
        super(context, "scheduleDelete", String.class);
        param("schedule_codes", codes);
        param("account", account);
    }
}
