package com.hr.deanoffice.ui.xsmodule;

import android.content.Context;

import com.hr.deanoffice.common.util.http.error.RequestError;
import com.hr.deanoffice.net.request.ServerCall;

import java.util.LinkedHashMap;
import java.util.Map;

import rx.functions.Action2;

/**
 * A saving operation of the internet-hospital screens, posted to {@code {baseUrl}api/{name}} with
 * the given parameters. The callback gets a code and a message to show: {@link #DONE} and the
 * server's resMsg when it was saved, the server's resCode and its reason when it was refused, and
 * {@link #FAILED} with the reason when the server could not be reached.
 */
public class XsSaveRequest {

    public static final String DONE = "0";
    public static final String FAILED = "-1";

    private final Context context;
    private final String name;
    private final Map<String, String> params = new LinkedHashMap<>();

    public XsSaveRequest(Context context, String name, Map<String, ?> params) {
        this.context = context;
        this.name = name;
        if (params != null) {
            for (Map.Entry<String, ?> e : params.entrySet()) {
                this.params.put(e.getKey(), e.getValue() == null ? "" : String.valueOf(e.getValue()));
            }
        }
    }

    /** Sends the operation; the callback runs on the main thread. */
    public void execute(final Action2<String, String> callback) {
        ServerCall.post("api/" + name, params, context, true, new ServerCall.Listener() {
            @Override
            public void onSuccess(String data, String msg) {
                callback.call(DONE, msg == null ? "" : msg);
            }

            @Override
            public void onError(RequestError error) {
                String code = error.getResCode() == null ? FAILED : error.getResCode();
                callback.call(code, error.getMessage() == null ? "操作失败" : error.getMessage());
            }
        });
    }
}
