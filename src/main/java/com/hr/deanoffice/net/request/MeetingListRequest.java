package com.hr.deanoffice.net.request;

import android.content.Context;

/**
 * The meetings the user is to sign in to (or has), one page, narrowed by a name: JSON text
 * {"total": n, "data": [meetings with sign-in state]}.
 */
public class MeetingListRequest extends TypedRequest<String> {

    public MeetingListRequest(Context context, String userId, String keyword, int page, int pageSize) {
        super(context, "meetingSignList", String.class);
        param("userId", userId);
        param("keyword", keyword);
        param("page", page);
        param("rows", pageSize);
    }
}
