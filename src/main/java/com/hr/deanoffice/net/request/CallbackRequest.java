package com.hr.deanoffice.net.request;

import android.content.Context;

import com.hr.deanoffice.common.util.http.error.RequestError;

import java.util.LinkedHashMap;
import java.util.Map;

import rx.functions.Action1;

/**
 * Base of the request classes whose caller reads the answer itself: the answer's data (JSON
 * text) and resMsg arrive in {@link #onSuccess}, which a caller overrides to parse them and hand
 * its result to {@link #callback}, the callback given to {@link #execute}. A failure arrives in
 * {@link #onError}. Both do nothing unless overridden and run on the main thread. The request is
 * posted to {@code {baseUrl}api/{name}} with the parameters given to {@link #param}.
 *
 * @param <T> the type of the result the caller hands to the callback
 */
public abstract class CallbackRequest<T> {

    private final Context context;
    private final String name;
    private final Map<String, String> params = new LinkedHashMap<>();

    /** The callback given to execute; the overriding onSuccess hands its result to it. */
    protected Action1<T> callback;

    protected CallbackRequest(Context context, String name) {
        this.context = context;
        this.name = name;
    }

    /** Adds a parameter; a null value is sent as "". */
    protected CallbackRequest<T> param(String key, Object value) {
        params.put(key, value == null ? "" : String.valueOf(value));
        return this;
    }

    /** Keeps the callback and sends the request. */
    public void execute(Action1<T> callback) {
        this.callback = callback;
        ServerCall.post("api/" + name, new LinkedHashMap<>(params), context, true, new ServerCall.Listener() {
            @Override
            public void onSuccess(String data, String msg) {
                CallbackRequest.this.onSuccess(data, msg);
            }

            @Override
            public void onError(RequestError error) {
                CallbackRequest.this.onError(error);
            }
        });
    }

    /** The answer's data as JSON text and its resMsg. */
    public void onSuccess(String data, String msg) {
    }

    /** A refusal, a failed connection or an unreadable answer. */
    public void onError(RequestError error) {
    }
}
