package com.hr.deanoffice.net.task;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.bean.GroupRoomInfo;
import com.hr.deanoffice.net.request.TypedRequest;

import java.util.List;

/** The members of a work group (endpoint "groupMembers", parameter "roomId"), one row per member. */
public class GroupMembersTask extends TypedRequest<List<GroupRoomInfo>> {

    public GroupMembersTask(Context context, String roomId) {
        super(context, "groupMembers", new TypeToken<List<GroupRoomInfo>>() {
        }.getType());
        param("roomId", roomId);
    }
}
