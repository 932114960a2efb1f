package com.hr.deanoffice.net.request;

import android.content.Context;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.bean.ChooseDeptBean;
import com.hr.deanoffice.bean.SlidingDeptInfoBean;
import com.hr.deanoffice.common.util.http.error.RequestError;
import com.hr.deanoffice.net.JsonUtils;

import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

/**
 * Searching departments by name. Posted to {@code api/deptSearch}; the whole answer
 * ({"resCode","resMsg","data"}) is handed to {@link #onSuccess} as text, which reads the data as
 * the list of departments and gives it to the callback of {@link #load}; a refusal shows its
 * message. A subclass may override onSuccess / onError and use {@link #callback} itself.
 *
 * @param <T> the department type of the answer's list
 */
public class DeptSearchRequest<T> {

    private final Context context;
    private final Map<String, String> params = new LinkedHashMap<>();
    private final Type listType;
    /** The callback given to {@link #load}. */
    protected Action1<List<T>> callback;

    /**
     * The departments of the statistics drawer: parameters "userCode", "menuType" and, when
     * searching, "searchName"; the list holds {@link SlidingDeptInfoBean}s.
     */
    public DeptSearchRequest(Context context, Map<String, ?> params) {
        this.context = context;
        for (Map.Entry<String, ?> e : params.entrySet()) {
            this.params.put(e.getKey(), e.getValue() == null ? "" : String.valueOf(e.getValue()));
        }
        this.listType = new TypeToken<List<SlidingDeptInfoBean>>() {
        }.getType();
    }

    /**
     * Departments to choose from for an employee: the search text (an employee number or a
     * department name) and the departments already chosen, as JSON; the list holds
     * {@link ChooseDeptBean}s.
     */
    public DeptSearchRequest(Context context, String empNo, String chosen) {
        this.context = context;
        this.params.put("searchName", empNo == null ? "" : empNo);
        this.params.put("chosen", chosen == null ? "" : chosen);
        this.listType = new TypeToken<List<ChooseDeptBean>>() {
        }.getType();
    }

    /** Sends the search; the departments found go to the callback. */
    public void load(Action1<List<T>> callback) {
        this.callback = callback;
        ServerCall.postRaw("api/deptSearch", params, new ServerCall.RawListener() {
            @Override
            public void onBody(String body) {
                onSuccess(body, null);
            }

            @Override
            public void onError(RequestError error) {
                DeptSearchRequest.this.onError(error);
            }
        });
    }

    /**
     * @param res  the whole answer as text
     * @param flag not used
     */
    public void onSuccess(String res, String flag) {
        JsonObject answer;
        try {
            answer = JsonParser.parseString(res).getAsJsonObject();
        } catch (RuntimeException e) {
            onError(new RequestError(RequestError.PARSE, e.getMessage()));
            return;
        }
        if (!"0".equals(answer.has("resCode") ? answer.get("resCode").getAsString() : null)) {
            String msg = answer.has("resMsg") && !answer.get("resMsg").isJsonNull()
                    ? answer.get("resMsg").getAsString() : null;
            onError(new RequestError(RequestError.SERVER, msg));
            return;
        }
        List<T> list = JsonUtils.fromJson(String.valueOf(answer.get("data")), listType);
        if (callback != null && list != null) {
            callback.call(list);
        }
    }

    /** Shows the failure's message. */
    public void onError(RequestError error) {
        if (context != null && error.getMessage() != null) {
            Toast.makeText(context, error.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
