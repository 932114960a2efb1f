package com.hr.deanoffice.net.request;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.bean.InformationBean;

import java.util.ArrayList;

/**
 * Published information (notices) visible to the user, one page, narrowed by a title keyword.
 */
public class InformationListRequest extends TypedRequest<ArrayList<InformationBean>> {

    public InformationListRequest(Context context, int page, int pageSize, String keyword) {
        super(context, "informationList", new TypeToken<ArrayList<InformationBean>>() {
        }.getType());
        param("page", page);
        param("rows", pageSize);
        param("keyword", keyword);
        param("userId", com.hr.deanoffice.utils.UserUtils.getUserId());
    }
}
