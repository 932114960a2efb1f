package com.hr.deanoffice.net.request;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.bean.MyFriendInfo;

import java.util.List;

/**
 * The user's chat friends (endpoint "friendList", parameter "userId"). The answer also becomes the
 * user's friend list on this device (ChatMessageDao), and the friend screens are told
 * ("com.android.broadcast_refresh_myfriends_list").
 */
public class FriendListRequest extends TypedRequest<List<MyFriendInfo>> {

    public FriendListRequest(Context context, String userId) {
        super(context, "friendList", new TypeToken<List<MyFriendInfo>>() {
        }.getType());
        param("userId", userId);
    }

    @Override
    public void onSuccess(String data, String msg) {
        try {
            java.util.List<MyFriendInfo> friends = convert(data);
            com.hr.deanoffice.utils.ChatMessageDao dao = com.hr.deanoffice.utils.ChatMessageDao.getInstance();
            String owner = com.hr.deanoffice.utils.UserUtils.getAccount();
            for (com.hr.deanoffice.entity.ChatMessage2 old : dao.queryFriends(owner)) {
                dao.delete(old);
            }
            if (friends != null) {
                for (MyFriendInfo f : friends) {
                    com.hr.deanoffice.entity.ChatMessage2 friend = new com.hr.deanoffice.entity.ChatMessage2();
                    friend.setOwnerAccount(owner);
                    friend.setUsername(f.getRosterCode());
                    friend.setName(f.getRosterName());
                    friend.setUserPhoto(f.getRosterPhoto());
                    friend.setEmail(f.getRosterEmail());
                    dao.insert(friend);
                }
            }
            if (getContext() != null) {
                getContext().sendBroadcast(new android.content.Intent("com.android.broadcast_refresh_myfriends_list")
                        .setPackage(getContext().getPackageName()));
            }
        } catch (RuntimeException ignored) {
            // an answer that is not a friend list is reported by the base class below
        }
        super.onSuccess(data, msg);
    }
}
