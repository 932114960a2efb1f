package com.hr.deanoffice.ui.chat.activity;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.bean.dbmodel.IMMessageInfo;
import com.hr.deanoffice.net.request.TypedRequest;

import java.util.List;
import java.util.Map;

/**
 * A finished consultation's messages (endpoint "imHistory": "orderNo", "sender", "receiver",
 * "orderState", "page", "rows", and "id" the oldest message already shown, the page ending
 * before it).
 */
public class ChatMessageLoader extends TypedRequest<List<IMMessageInfo>> {

    public ChatMessageLoader(Context context, Map<String, ?> params) {
        super(context, "imHistory", new TypeToken<List<IMMessageInfo>>() {
        }.getType());
        params(params);
    }
}
