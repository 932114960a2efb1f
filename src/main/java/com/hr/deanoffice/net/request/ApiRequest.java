package com.hr.deanoffice.net.request;

import android.content.Context;

import com.hr.deanoffice.common.util.http.error.RequestError;
import com.hr.deanoffice.net.RequestConfig;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A request by numeric type code. A subclass says what to call in {@link #createRequest()} and
 * takes the answer in {@link #onSuccess} / {@link #onError}; parameters are added with
 * {@link #addParam} before {@link #execute()}. The request is posted to {@code {baseUrl}api/{code}}
 * with the description's parameters and the added ones; both callbacks run on the main thread.
 *
 * @param <T> the type of the answer's data handed to onSuccess; the data arrives as JSON text
 */
public abstract class ApiRequest<T> {

    private final Map<String, String> addedParams = new LinkedHashMap<>();

    /**
     * @param context the calling screen; the loading dialog goes on the context that
     *                {@link #createRequest()} names
     */
    public ApiRequest(Context context) {
    }

    /** The type code, its fixed parameters and the screen that waits for the answer. */
    protected abstract RequestConfig createRequest();

    /**
     * @param data the answer's data: JSON text, or a string value as it is
     * @param msg  the answer's resMsg
     */
    public abstract void onSuccess(T data, String msg);

    /**
     * A failed connection (code 1), a refusal by the server (code 2, with its resMsg) or an answer
     * that could not be read. Does nothing unless overridden.
     */
    public void onError(RequestError error) {
    }

    /** Adds a parameter; a null value is sent as "". */
    public ApiRequest<T> addParam(String key, Object value) {
        addedParams.put(key, value == null ? "" : String.valueOf(value));
        return this;
    }

    /** Sends the request. */
    public void execute() {
        RequestConfig config = createRequest();
        Map<String, String> params = new LinkedHashMap<>(config.getParams());
        params.putAll(addedParams);
        ServerCall.post("api/" + config.getCode(), params, config.getContext(), config.isShowLoading(),
                new ServerCall.Listener() {
                    @Override
                    @SuppressWarnings("unchecked")
                    public void onSuccess(String data, String msg) {
                        ApiRequest.this.onSuccess((T) data, msg);
                    }

                    @Override
                    public void onError(RequestError error) {
                        ApiRequest.this.onError(error);
                    }
                });
    }
}
