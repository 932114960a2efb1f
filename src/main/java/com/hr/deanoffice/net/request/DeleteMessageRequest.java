package com.hr.deanoffice.net.request;

import android.content.Context;

/**
 * Deletes pieces of information the user published (ids comma-joined).
 */
public class DeleteMessageRequest extends TypedRequest<String> {

    public DeleteMessageRequest(Context context, String userId, String ids) {
        super(context, "deleteMessage", String.class);
        param("userId", userId);
        param("id", ids);
    }
}
