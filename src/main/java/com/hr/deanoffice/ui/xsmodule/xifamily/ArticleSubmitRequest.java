package com.hr.deanoffice.ui.xsmodule.xifamily;

import android.content.Context;
import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.bean.XIServiceIndentBean;
import com.hr.deanoffice.net.request.TypedRequest;
import java.util.List;
import java.util.Map;

/**
 * Pushes a follow-up service (an article, a questionnaire or a text) to the chosen patients; answers the services made.
 */
public class ArticleSubmitRequest extends TypedRequest<List<XIServiceIndentBean>> {

    public ArticleSubmitRequest(Context context, Map<String, ?> params) {
        super(context, "familyServicePush", new TypeToken<List<XIServiceIndentBean>>() {
        }.getType());
        params(params);
    }
}
