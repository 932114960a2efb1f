package com.hr.deanoffice.net.request;

import android.content.Context;

import com.hr.deanoffice.bean.MyMeetingBean;

/**
 * The latest meeting application waiting for the user's approval; null data when none.
 */
public class MyMeetingRequest extends TypedRequest<MyMeetingBean> {

    public MyMeetingRequest(Context context) {
        super(context, "meetingToApprove", MyMeetingBean.class);
        param("userCode", com.hr.deanoffice.utils.UserUtils.getUserCode());
        setShowLoading(false);
    }
}
