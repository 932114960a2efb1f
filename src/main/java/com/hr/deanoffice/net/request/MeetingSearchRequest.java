package com.hr.deanoffice.net.request;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.bean.MeetingBean;

import java.util.List;

/**
 * Meeting applications found by name, theme or applicant; requestCode picks the list (0 to
 * approve, 1 approved / mine).
 */
public class MeetingSearchRequest extends TypedRequest<List<MeetingBean>> {

    public MeetingSearchRequest(Context context, String meetingName, String meetingTheme, String applicant, int requestCode) {
        super(context, "meetingSearch", new TypeToken<List<MeetingBean>>() {
        }.getType());
        param("meetingName", meetingName);
        param("meetingTheme", meetingTheme);
        param("meetingApplicant", applicant);
        param("requestCode", requestCode);
        param("userCode", com.hr.deanoffice.utils.UserUtils.getUserCode());
    }
}
