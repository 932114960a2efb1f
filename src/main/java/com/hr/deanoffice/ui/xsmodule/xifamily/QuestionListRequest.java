package com.hr.deanoffice.ui.xsmodule.xifamily;

import android.content.Context;
import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.bean.XIQuestionnaireListBean;
import com.hr.deanoffice.net.request.TypedRequest;
import java.util.List;
import java.util.Map;

/**
 * The questionnaires of a column (menuCode) matching the search, a page at a time.
 */
public class QuestionListRequest extends TypedRequest<List<XIQuestionnaireListBean>> {

    public QuestionListRequest(Context context, Map<String, ?> params) {
        super(context, "familyQuestionnaires", new TypeToken<List<XIQuestionnaireListBean>>() {
        }.getType());
        params(params);
    }
}
