package com.hr.deanoffice.ui.xsmodule.xifamily;

import android.content.Context;
import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.bean.XIArticleListBean;
import com.hr.deanoffice.net.request.TypedRequest;
import java.util.List;
import java.util.Map;

/**
 * The articles of a column (menuCode) matching the search, a page at a time.
 */
public class XIArticleListRequest extends TypedRequest<List<XIArticleListBean>> {

    public XIArticleListRequest(Context context, Map<String, ?> params) {
        super(context, "familyArticles", new TypeToken<List<XIArticleListBean>>() {
        }.getType());
        params(params);
    }
}
