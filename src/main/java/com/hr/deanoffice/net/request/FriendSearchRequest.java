package com.hr.deanoffice.net.request;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.bean.SearchFriendsInfo;

import java.util.List;

/** Employees whose name or job number contains the text (endpoint "friendSearch", parameter "keyword"). */
public class FriendSearchRequest extends TypedRequest<List<SearchFriendsInfo>> {

    public FriendSearchRequest(Context context, String keyword) {
        super(context, "friendSearch", new TypeToken<List<SearchFriendsInfo>>() {
        }.getType());
        param("keyword", keyword);
    }
}
