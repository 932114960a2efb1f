package com.hr.deanoffice.net.api;

import android.content.Context;

import com.hr.deanoffice.net.request.TypedRequest;

import java.util.Map;

/**
 * Saves a schedule entry (new without schedule_codes, else changed).
 */
public class ScheduleSaveApi extends TypedRequest<String> {

    public ScheduleSaveApi(Context context, Map<String, ?> params) {
        super(context, "scheduleSave", String.class);
        params(params);
    }
}
