package com.hr.deanoffice.net.request;

import android.content.Context;

/**
 * Unbinds a mail account by its id.
 */
public class UnbindEmailRequest extends TypedRequest<String> {

    public UnbindEmailRequest(Context context, String id) {
        super(context, "unbindEmail", String.class);
        param("id", id);
    }
}
