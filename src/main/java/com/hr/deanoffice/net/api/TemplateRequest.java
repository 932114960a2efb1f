package com.hr.deanoffice.net.api;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.bean.LiveStateBean;
import com.hr.deanoffice.net.request.TypedRequest;

import java.util.List;
import java.util.Map;

/**
 * The follow-up plan templates of a doctor (endpoint "fuTemplates"): curAccount; as encode/name
 * pairs.
 */
public class TemplateRequest extends TypedRequest<List<LiveStateBean>> {

    public TemplateRequest(Context context, Map<String, ?> params) {
        super(context, "fuTemplates", new TypeToken<List<LiveStateBean>>() {
        }.getType());
        params(params);
    }
}
