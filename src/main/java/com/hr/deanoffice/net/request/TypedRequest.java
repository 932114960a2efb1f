package com.hr.deanoffice.net.request;

import android.content.Context;
import android.widget.Toast;

import com.hr.deanoffice.common.util.http.error.RequestError;
import com.hr.deanoffice.net.JsonUtils;

import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;

import rx.functions.Action1;
import rx.functions.Action2;

/**
 * Base of the request classes that post to a named endpoint, {@code {baseUrl}api/{name}}, and hand
 * a typed result to an RxJava callback. A subclass passes its endpoint name and result type to the
 * constructor and its parameters to {@link #param}; e.g.
 * <pre>
 * public class DeptListRequest extends TypedRequest&lt;List&lt;Dept&gt;&gt; {
 *     public DeptListRequest(Context context, String deptType) {
 *         super(context, "deptList", new TypeToken&lt;List&lt;Dept&gt;&gt;() {}.getType());
 *         param("deptType", deptType);
 *     }
 * }
 * </pre>
 * The answer's data becomes the result: as it is for a String result, else read by Gson as the
 * result type. The answer arrives in {@link #onSuccess} / {@link #onError} on the main thread;
 * they hand it to the callback given to execute, and a subclass may override them. With an
 * Activity as context a loading dialog is shown while the request runs.
 *
 * @param <T> the result type
 */
public abstract class TypedRequest<T> {

    private final Context context;
    private final String name;
    private final Type resultType;
    private final Map<String, String> params = new LinkedHashMap<>();
    private boolean showLoading = true;
    private Action1<T> action1;
    private Action2<T, String> action2;
    private Action1<RequestError> errorCallback;

    protected TypedRequest(Context context, String name, Type resultType) {
        this.context = context;
        this.name = name;
        this.resultType = resultType;
    }

    /** Adds a parameter; a null value is sent as "". */
    protected TypedRequest<T> param(String key, Object value) {
        params.put(key, value == null ? "" : String.valueOf(value));
        return this;
    }

    /** Adds every entry of the map as a parameter. */
    protected TypedRequest<T> params(Map<String, ?> values) {
        if (values != null) {
            for (Map.Entry<String, ?> e : values.entrySet()) {
                param(e.getKey(), e.getValue());
            }
        }
        return this;
    }

    protected void setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
    }

    protected Context getContext() {
        return context;
    }

    /**
     * Sends the request. On success the result goes to the callback; a failure is shown by
     * {@link #onFailure} and the callback is not called.
     */
    public void execute(Action1<T> callback) {
        this.action1 = callback;
        this.action2 = null;
        this.errorCallback = null;
        send();
    }

    /**
     * Sends the request. On success the result goes to the callback; a failure goes to the error
     * callback instead of being shown.
     */
    public void execute(Action1<T> callback, Action1<RequestError> errorCallback) {
        this.action1 = callback;
        this.action2 = null;
        this.errorCallback = errorCallback;
        send();
    }

    /**
     * Sends the request. The callback gets the result and "0" on success, and null with the
     * server's resCode (or the error's code for a failed connection) on a failure.
     */
    public void execute(Action2<T, String> callback) {
        this.action1 = null;
        this.action2 = callback;
        send();
    }

    private void send() {
        ServerCall.post("api/" + name, new LinkedHashMap<>(params), context, showLoading, new ServerCall.Listener() {
            @Override
            public void onSuccess(String data, String msg) {
                TypedRequest.this.onSuccess(data, msg);
            }

            @Override
            public void onError(RequestError error) {
                TypedRequest.this.onError(error);
            }
        });
    }

    /**
     * The answer's data (JSON text, or a string value as it is) and resMsg: converted to the
     * result and handed to the callback; data that does not read as the result type is an error.
     */
    public void onSuccess(String data, String msg) {
        T result;
        try {
            result = convert(data);
        } catch (RuntimeException e) {
            onError(new RequestError(RequestError.PARSE, e.getMessage()));
            return;
        }
        if (action1 != null) {
            action1.call(result);
        } else if (action2 != null) {
            action2.call(result, "0");
        }
    }

    /** A refusal by the server or a failed connection: see the two execute methods. */
    public void onError(RequestError error) {
        if (action2 != null) {
            action2.call(null, error.getResCode());
        } else if (errorCallback != null) {
            errorCallback.call(error);
        } else {
            onFailure(error);
        }
    }

    /** The data text as the result type. */
    @SuppressWarnings("unchecked")
    protected T convert(String data) {
        if (resultType == String.class) {
            return (T) data;
        }
        return JsonUtils.fromJson(data, resultType);
    }

    /** Shows the failure's message. */
    protected void onFailure(RequestError error) {
        if (context != null && error.getMessage() != null) {
            Toast.makeText(context, error.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
