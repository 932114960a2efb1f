package com.hr.deanoffice.net.request;

import android.content.Context;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * The meeting natures (kinds) an application can name.
 */
public class MeetingNatureListRequest extends TypedRequest<List<String>> {

    public MeetingNatureListRequest(Context context) {
        super(context, "meetingNatures", new TypeToken<List<String>>() {
        }.getType());

    }
}
