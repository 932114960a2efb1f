/*
 * Builds one page of the articleList query for the logged-in user, decoded as a list of
 * InformationBean.
 */
package com.hr.deanoffice.net.request;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.bean.InformationBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Articles waiting for the user's approval, one page, narrowed by a title keyword.
 */
public class ArticleListRequest extends TypedRequest<ArrayList<InformationBean>> {

    public ArticleListRequest(Context context, int page, int pageSize, String keyword) {
        super(context, "articleList", new TypeToken<ArrayList<InformationBean>>() {
        }.getType());
        param("page", page);
        // The page size goes out under the key "rows", the name the other list endpoints also use.
        param("rows", pageSize);
        param("keyword", keyword);
        param("userId", com.hr.deanoffice.utils.UserUtils.getUserId());
    }
}
