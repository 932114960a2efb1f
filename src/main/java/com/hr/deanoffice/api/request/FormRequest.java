package com.hr.deanoffice.api.request;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.bean.NotePadInfo;
import com.hr.deanoffice.net.request.TypedRequest;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A page of the user's notepad entries: "page", "rows", "user_id" and, when searching,
 * "note_content" (a part of the text).
 */
public class FormRequest extends TypedRequest<List<NotePadInfo>> {

    private final Map<String, String> sent = new LinkedHashMap<>();

    public FormRequest(Context context) {
        super(context, "noteList", new TypeToken<List<NotePadInfo>>() {
        }.getType());
    }

    /** Adds a parameter. */
    public FormRequest addParam(String key, String value) {
        param(key, value);
        sent.put(key, value);
        return this;
    }

    /** The parameters added so far. */
    public Map<String, String> getParams() {
        return sent;
    }
}
