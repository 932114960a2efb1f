package com.hr.deanoffice.net.request.medical;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.net.request.TypedRequest;

import java.util.Map;

/**
 * Submits the edited items of an examination order (endpoint "examSubmitItems"): ordersListNo,
 * hospitalId, confirmDoctCode and vo (the items as a JSON object keyed by item code); the data is
 * true when saved.
 */
public class SubmitExamRequest extends TypedRequest<Boolean> {

    public SubmitExamRequest(Context context, Map<String, ?> params) {
        super(context, "examSubmitItems", new TypeToken<Boolean>() {
        }.getType());
        params(params);
    }
}
