package com.hr.deanoffice.net.request;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.bean.MyFriendInfo;

import java.util.List;

/** The user's chat friends (endpoint "friendList", parameter "userId"). */
public class FriendListRequest extends TypedRequest<List<MyFriendInfo>> {

    public FriendListRequest(Context context, String userId) {
        super(context, "friendList", new TypeToken<List<MyFriendInfo>>() {
        }.getType());
        param("userId", userId);
    }
}
