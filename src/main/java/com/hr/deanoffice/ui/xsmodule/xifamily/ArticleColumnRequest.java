/*
 * Fetches the article columns from the "familyArticleColumns" endpoint, which the article chooser
 * turns into tabs. The anonymous TypeToken subclass keeps the full List<XIArticleColumnBean> type,
 * which a class literal loses to erasure, so the reply parses as a typed list.
 */
package com.hr.deanoffice.ui.xsmodule.xifamily;

import android.content.Context;
import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.bean.XIArticleColumnBean;
import com.hr.deanoffice.net.request.TypedRequest;
import java.util.List;
import java.util.Map;

/**
 * The article columns (menus) the family doctor can choose from.
 */
public class ArticleColumnRequest extends TypedRequest<List<XIArticleColumnBean>> {

    public ArticleColumnRequest(Context context, Map<String, ?> params) {
        super(context, "familyArticleColumns", new TypeToken<List<XIArticleColumnBean>>() {
        }.getType());
        params(params);
    }
}
