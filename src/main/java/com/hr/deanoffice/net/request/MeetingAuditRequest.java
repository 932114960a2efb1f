package com.hr.deanoffice.net.request;

import android.content.Context;

/**
 * Acts on a meeting application: 1 approve, 2 refuse, 3 revoke. Answers "0" when done.
 */
public class MeetingAuditRequest extends TypedRequest<String> {

    public MeetingAuditRequest(Context context, String meetingId, int operation) {
        super(context, "meetingAudit", String.class);
        param("id", meetingId);
        param("operation", operation);
        param("userCode", com.hr.deanoffice.utils.UserUtils.getUserCode());
    }
}
