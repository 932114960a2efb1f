package com.hr.deanoffice.net.request;

import android.content.Context;

import com.hr.deanoffice.bean.MyFirstMeetBean;

/**
 * The user's next meeting (name and start time); null data when none.
 */
public class MyFirstMeetRequest extends TypedRequest<MyFirstMeetBean> {

    public MyFirstMeetRequest(Context context) {
        super(context, "myFirstMeeting", MyFirstMeetBean.class);
        param("userId", com.hr.deanoffice.utils.UserUtils.getUserId());
        setShowLoading(false);
    }
}
