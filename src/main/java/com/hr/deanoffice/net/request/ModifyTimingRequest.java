package com.hr.deanoffice.net.request;

import android.content.Context;

/**
 * Sets how often a bound mail account is fetched (minutes).
 */
public class ModifyTimingRequest extends TypedRequest<String> {

    public ModifyTimingRequest(Context context, String id, int timing) {
        super(context, "modifyEmail", String.class);
        param("id", id);
        param("timing", timing);
    }
}
