package com.hr.deanoffice.net.request;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.bean.GroupRoomListInfo;

import java.util.ArrayList;

/** The work groups (chat rooms) the user belongs to (endpoint "groupList", parameter "userId"). */
public class GroupListTask extends TypedRequest<ArrayList<GroupRoomListInfo>> {

    public GroupListTask(Context context, String userId) {
        super(context, "groupList", new TypeToken<ArrayList<GroupRoomListInfo>>() {
        }.getType());
        param("userId", userId);
    }
}
