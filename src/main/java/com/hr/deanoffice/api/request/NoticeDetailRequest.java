/*
 * Asks the "noticeList" endpoint for a page of notices and has the answer read as a list of
 * NoticDetialInfo.
 */
package com.hr.deanoffice.api.request;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.bean.NoticDetialInfo;
import com.hr.deanoffice.net.request.TypedRequest;

import java.util.ArrayList;
import java.util.Map;

/**
 * The notices of one type (info_menuid), one page (page, rows).
 */
public class NoticeDetailRequest extends TypedRequest<ArrayList<NoticDetialInfo>> {

    public NoticeDetailRequest(Context context, Map<String, Object> params) {
        super(context, "noticeList", new TypeToken<ArrayList<NoticDetialInfo>>() {
        }.getType());
        // Every parameter comes from the caller's map; this class adds none of its own.
        params(params);
    }
}
