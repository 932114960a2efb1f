/*
 * Asks the "meetingRooms" endpoint, with no parameters, for every meeting room as MeetingHome
 * rows.
 */
package com.hr.deanoffice.net.request;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.bean.MeetingHome;

import java.util.List;

/**
 * The meeting rooms.
 */
public class MeetingRoomListRequest extends TypedRequest<List<MeetingHome>> {

    public MeetingRoomListRequest(Context context) {
        // The anonymous TypeToken subclass keeps the list's element type, which erasure would
        // drop, so Gson builds MeetingHome objects.
        super(context, "meetingRooms", new TypeToken<List<MeetingHome>>() {
        }.getType());

    }
}
