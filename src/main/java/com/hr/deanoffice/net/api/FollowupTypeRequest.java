package com.hr.deanoffice.net.api;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.net.request.TypedRequest;

import java.util.Map;

/**
 * Dictionary lists for the follow-up plan form (endpoint "fuDictionary"): types, the comma list
 * of the lists wanted (e.g. "followupType"); the data is the JSON text of an object holding each
 * list under its name, as encode/name pairs.
 */
public class FollowupTypeRequest extends TypedRequest<String> {

    public FollowupTypeRequest(Context context, Map<String, ?> params) {
        super(context, "fuDictionary", new TypeToken<String>() {
        }.getType());
        params(params);
    }
}
