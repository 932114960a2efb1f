/*
 * Asks the "noticeMenus" endpoint for the notice types and has the answer read as a list of
 * NoticeMenu.
 */
package com.hr.deanoffice.api.request;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.bean.NoticeMenu;
import com.hr.deanoffice.net.request.TypedRequest;

import java.util.ArrayList;

/**
 * The notice types (information menus).
 */
public class NoticeMenuRequest extends TypedRequest<ArrayList<NoticeMenu>> {

    public NoticeMenuRequest(Context context) {
        // The anonymous TypeToken subclass keeps the generic list type at run time, so Gson can
        // build NoticeMenu items.
        super(context, "noticeMenus", new TypeToken<ArrayList<NoticeMenu>>() {
        }.getType());

    }
}
