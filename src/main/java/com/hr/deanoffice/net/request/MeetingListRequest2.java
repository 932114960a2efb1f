package com.hr.deanoffice.net.request;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.bean.MeetingBean;

import java.util.List;

/**
 * The meeting applications of the user (queryType 1: one-off, 2: periodic), one page; each carries
 * its state in meetingApptype (0 waiting, 1 approved, 2 refused, 3 revoked).
 */
public class MeetingListRequest2 extends TypedRequest<List<MeetingBean>> {

    public MeetingListRequest2(Context context, int page, int pageSize, int queryType) {
        super(context, "meetingApplications", new TypeToken<List<MeetingBean>>() {
        }.getType());
        param("userCode", com.hr.deanoffice.utils.UserUtils.getUserCode());
        param("page", page);
        param("rows", pageSize);
        param("queryType", queryType);
    }
}
