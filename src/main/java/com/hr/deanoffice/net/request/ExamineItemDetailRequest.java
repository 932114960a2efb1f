/*
 * Asks endpoint fuExamineItems for one test's result items, decoded as an FUExamineItemDetailBean
 * list.
 */
package com.hr.deanoffice.net.request;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.bean.FUExamineItemDetailBean;

import java.util.List;
import java.util.Map;

/**
 * The result items of one laboratory test (endpoint "fuExamineItems"): inSpectionId.
 */
public class ExamineItemDetailRequest extends TypedRequest<List<FUExamineItemDetailBean>> {

    public ExamineItemDetailRequest(Context context, Map<String, ?> params) {
        super(context, "fuExamineItems", new TypeToken<List<FUExamineItemDetailBean>>() {
        }.getType());
        // The caller's map goes out whole, so its key must be spelled inSpectionId exactly.
        params(params);
    }
}
