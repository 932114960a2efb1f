package com.hr.deanoffice.net.request;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.bean.GroupRoomListInfo;

import java.util.ArrayList;

/**
 * The work groups (chat rooms) the user belongs to (endpoint "groupList", parameter "userId").
 * The answer also becomes the user's group list on this device (GroupDbManager), and the group
 * screens are told ("com.android.broadcast_refresh_group_list").
 */
public class GroupListTask extends TypedRequest<ArrayList<GroupRoomListInfo>> {

    public GroupListTask(Context context, String userId) {
        super(context, "groupList", new TypeToken<ArrayList<GroupRoomListInfo>>() {
        }.getType());
        param("userId", userId);
    }

    @Override
    public void onSuccess(String data, String msg) {
        try {
            ArrayList<GroupRoomListInfo> rooms = convert(data);
            com.hr.deanoffice.utils.GroupDbManager groups = com.hr.deanoffice.utils.GroupDbManager.getInstance();
            String user = com.hr.deanoffice.utils.UserUtils.getUserId();
            for (com.hr.deanoffice.entity.GroupMember old : groups.queryByUser(user)) {
                groups.delete(old);
            }
            if (rooms != null) {
                for (GroupRoomListInfo room : rooms) {
                    com.hr.deanoffice.entity.GroupMember member = new com.hr.deanoffice.entity.GroupMember();
                    member.setUserId(user);
                    member.setRoomId(room.getRoomId());
                    member.setRoomName(room.getRoomName());
                    member.setRoomPic(room.getRoomPic());
                    member.setUserNumbers(room.getUserNumbers());
                    member.setCreateUser(room.getGroupCreateUser());
                    groups.insertGroupMember(member);
                }
            }
            if (getContext() != null) {
                getContext().sendBroadcast(new android.content.Intent("com.android.broadcast_refresh_group_list")
                        .setPackage(getContext().getPackageName()));
            }
        } catch (RuntimeException ignored) {
            // an answer that is not a group list is reported by the base class below
        }
        super.onSuccess(data, msg);
    }
}
