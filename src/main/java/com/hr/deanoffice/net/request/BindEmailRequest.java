package com.hr.deanoffice.net.request;

import android.content.Context;

import java.util.Map;

/**
 * Binds an outside mail account to the user (address, password, server settings).
 */
public class BindEmailRequest extends TypedRequest<String> {

    public BindEmailRequest(Context context, Map<String, Object> params) {
        super(context, "bindEmail", String.class);
        params(params);
    }
}
