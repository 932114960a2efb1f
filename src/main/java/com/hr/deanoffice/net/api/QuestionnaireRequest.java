package com.hr.deanoffice.net.api;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.bean.LiveStateBean;
import com.hr.deanoffice.net.request.TypedRequest;

import java.util.List;
import java.util.Map;

/**
 * The questionnaires a follow-up plan can send (endpoint "fuQuestionnaires"), as encode/name
 * pairs.
 */
public class QuestionnaireRequest extends TypedRequest<List<LiveStateBean>> {

    public QuestionnaireRequest(Context context, Map<String, ?> params) {
        super(context, "fuQuestionnaires", new TypeToken<List<LiveStateBean>>() {
        }.getType());
        params(params);
    }
}
