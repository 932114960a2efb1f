package com.hr.deanoffice.net.request;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.bean.MeetingBean;

import java.util.List;

/**
 * One meeting's full record (a list holding it), by id.
 */
public class MeetingDetailLoader extends TypedRequest<List<MeetingBean>> {

    public MeetingDetailLoader(Context context, String meetingId) {
        super(context, "meetingDetail", new TypeToken<List<MeetingBean>>() {
        }.getType());
        param("id", meetingId);
    }
}
