package com.hr.deanoffice.net.request;

import android.content.Context;

import com.google.gson.Gson;
import com.hr.deanoffice.bean.HRHttpRespond;
import com.hr.deanoffice.common.util.http.error.RequestError;

import java.util.LinkedHashMap;
import java.util.Map;

import rx.functions.Action2;

/**
 * Base of the requests whose callers read the whole answer ({@link HRHttpRespond}: resCode, resMsg,
 * data) and decide themselves what its resCode means. Posts the parameters to
 * {@code {baseUrl}api/{name}}; the callback gets the answer and its JSON text, on the main thread.
 * A failed connection or an answer that is not JSON calls back an answer whose resCode is the
 * error's code (never a success code) and whose resMsg says why, with null text.
 */
public abstract class RespondRequest {

    private final Context context;
    private final String name;
    private final Map<String, String> params = new LinkedHashMap<>();

    protected RespondRequest(Context context, String name, Map<String, ?> values) {
        this.context = context;
        this.name = name;
        if (values != null) {
            for (Map.Entry<String, ?> e : values.entrySet()) {
                params.put(e.getKey(), e.getValue() == null ? "" : String.valueOf(e.getValue()));
            }
        }
    }

    protected Context getContext() {
        return context;
    }

    public void execute(final Action2<HRHttpRespond, String> callback) {
        ServerCall.postRaw("api/" + name, new LinkedHashMap<>(params), new ServerCall.RawListener() {
            @Override
            public void onBody(String body) {
                HRHttpRespond respond;
                try {
                    respond = new Gson().fromJson(body, HRHttpRespond.class);
                } catch (RuntimeException e) {
                    respond = null;
                }
                if (respond == null) {
                    onError(new RequestError(RequestError.PARSE, "bad answer"));
                    return;
                }
                callback.call(respond, body);
            }

            @Override
            public void onError(RequestError error) {
                callback.call(new HRHttpRespond("E" + error.getCode(), error.getMessage(), null), null);
            }
        });
    }
}
