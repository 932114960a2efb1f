package com.hr.deanoffice.net.request;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.bean.MessageManageBean;

import java.util.ArrayList;

/**
 * The information the user published (information management), one page, narrowed by a title
 * keyword.
 */
public class MessageListRequest extends TypedRequest<ArrayList<MessageManageBean>> {

    public MessageListRequest(Context context, int page, int pageSize, String keyword) {
        super(context, "messageList", new TypeToken<ArrayList<MessageManageBean>>() {
        }.getType());
        param("page", page);
        param("rows", pageSize);
        param("keyword", keyword);
        param("userId", com.hr.deanoffice.utils.UserUtils.getUserId());
    }
}
