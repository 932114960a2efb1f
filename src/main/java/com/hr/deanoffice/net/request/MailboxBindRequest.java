package com.hr.deanoffice.net.request;

import android.content.Context;

import java.util.Map;

/**
 * Binds an outside mail account with its server settings.
 */
public class MailboxBindRequest extends TypedRequest<String> {

    public MailboxBindRequest(Context context, Map<String, Object> params) {
        super(context, "bindEmail", String.class);
        params(params);
    }
}
