package com.hr.deanoffice.ui.xsmodule.xdfovisystem;

import android.content.Context;

import com.hr.deanoffice.common.util.http.error.RequestError;
import com.hr.deanoffice.net.request.ServerCall;

import java.util.LinkedHashMap;
import java.util.Map;

import rx.functions.Action2;

/**
 * One data-changing operation of the follow-up and internet-hospital screens, chosen by its type
 * code and sent to the endpoint "dataTask{type}" with the given parameters; e.g. "8" books a
 * return visit (startTime, noonCode, noonName, jobNo, rowJson, clinicCode). The callback gets a
 * flag and a message to show: {@link #DONE} and the server's resMsg when the operation was done,
 * {@link #FAILED} and the reason when it was refused or the server could not be reached.
 */
public class DataRequestTask {

    public static final String DONE = "2";
    public static final String FAILED = "1";

    private final Context context;
    private final String type;
    private final Map<String, String> params = new LinkedHashMap<>();

    public DataRequestTask(Context context, String type, Map<String, ?> params) {
        this.context = context;
        this.type = type;
        if (params != null) {
            for (Map.Entry<String, ?> e : params.entrySet()) {
                this.params.put(e.getKey(), e.getValue() == null ? "" : String.valueOf(e.getValue()));
            }
        }
    }

    /** Sends the operation; the callback runs on the main thread. */
    public void request(final Action2<String, String> callback) {
        ServerCall.post("api/dataTask" + type, params, context, true, new ServerCall.Listener() {
            @Override
            public void onSuccess(String data, String msg) {
                callback.call(DONE, msg == null ? "" : msg);
            }

            @Override
            public void onError(RequestError error) {
                callback.call(FAILED, error.getMessage() == null ? "操作失败" : error.getMessage());
            }
        });
    }
}
