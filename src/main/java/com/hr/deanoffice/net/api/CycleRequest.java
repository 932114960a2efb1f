package com.hr.deanoffice.net.api;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.bean.LiveStateBean;
import com.hr.deanoffice.net.request.TypedRequest;

import java.util.List;
import java.util.Map;

/**
 * The repeat cycles a follow-up plan can run on (endpoint "fuCycles"), as encode/name pairs (the
 * encode is the plan's cron).
 */
public class CycleRequest extends TypedRequest<List<LiveStateBean>> {

    public CycleRequest(Context context, Map<String, ?> params) {
        super(context, "fuCycles", new TypeToken<List<LiveStateBean>>() {
        }.getType());
        params(params);
    }
}
