package com.hr.deanoffice.net.request;

import android.content.Context;

/**
 * Signs the user in to a meeting: JSON text {"resMsg": outcome}.
 */
public class MeetingSignInRequest extends TypedRequest<String> {

    public MeetingSignInRequest(Context context, String userId, String meetingId, String signType) {
        super(context, "meetingSignIn", String.class);
        param("userId", userId);
        param("meetingId", meetingId);
        param("signType", signType);
    }
}
