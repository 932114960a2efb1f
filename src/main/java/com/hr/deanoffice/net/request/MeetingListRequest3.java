package com.hr.deanoffice.net.request;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.bean.MyMeetingBean;

import java.util.ArrayList;

/**
 * The approved meetings the user takes part in: status 1 not yet ended, 2 ended, 3 all; narrowed
 * by a name or theme.
 */
public class MeetingListRequest3 extends TypedRequest<ArrayList<MyMeetingBean>> {

    public MeetingListRequest3(Context context, int status, String meetingName, String meetingTheme) {
        super(context, "myMeetings", new TypeToken<ArrayList<MyMeetingBean>>() {
        }.getType());
        param("userCode", com.hr.deanoffice.utils.UserUtils.getUserCode());
        param("status", status);
        param("meetingName", meetingName);
        param("meetingTheme", meetingTheme);
    }
}
