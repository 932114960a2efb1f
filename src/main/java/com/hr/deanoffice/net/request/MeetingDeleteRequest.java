/*
 * Sends a meeting's id to the "meetingDelete" endpoint; the answer's data comes back as plain
 * text.
 */
package com.hr.deanoffice.net.request;

import android.content.Context;

/**
 * Deletes a meeting application.
 */
public class MeetingDeleteRequest extends TypedRequest<String> {

    public MeetingDeleteRequest(Context context, String meetingId) {
        super(context, "meetingDelete", String.class);
        param("id", meetingId);
    }
}
