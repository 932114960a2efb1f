package com.hr.deanoffice.net.request;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.bean.GroupRoomInfo;

import java.util.List;
import java.util.Map;

/**
 * Creates a work group (endpoint "groupCreate": "username" the comma-separated member ids,
 * "roomName", "groupCreateUser", "roomPic"); the answer is the new room, first, with its members.
 */
public class GroupRoomCreator extends TypedRequest<List<GroupRoomInfo>> {

    public GroupRoomCreator(Context context, Map<String, ?> params) {
        super(context, "groupCreate", new TypeToken<List<GroupRoomInfo>>() {
        }.getType());
        params(params);
    }
}
