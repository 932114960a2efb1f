package com.hr.deanoffice.net.request;

import android.content.Context;
import android.widget.Toast;

import com.hr.deanoffice.common.util.http.error.RequestError;

import java.util.LinkedHashMap;
import java.util.Map;

import rx.functions.Action1;

/**
 * The steps of resetting a forgotten password, by type: 1 checks the account and answers its
 * mobile number ("forgetCheckAccount"), 2 sends a verification code by SMS ("forgetSendCode"),
 * 3 checks the code ("forgetCheckCode"), 4 sets the new password ("forgetResetPassword"). The
 * account's staff source, when known, goes along as "emplSource". The callback gets the whole
 * answer ({"resCode","resMsg","data"} as JSON text), a refusal included; a failed connection shows
 * its message and calls nothing back.
 */
public class HttpRequest {

    private static final String[] ENDPOINTS = {"forgetCheckAccount", "forgetSendCode", "forgetCheckCode",
            "forgetResetPassword"};

    private final Context context;
    private final Map<String, String> params = new LinkedHashMap<>();
    private final String endpoint;

    /**
     * @param type       1 to 4, see the class comment
     * @param emplSource the account's staff source (from step 1), or null
     */
    public HttpRequest(Context context, Map<String, ?> params, int type, String emplSource) {
        if (type < 1 || type > ENDPOINTS.length) {
            throw new IllegalArgumentException("type " + type);
        }
        this.context = context;
        this.endpoint = ENDPOINTS[type - 1];
        for (Map.Entry<String, ?> e : params.entrySet()) {
            this.params.put(e.getKey(), e.getValue() == null ? "" : String.valueOf(e.getValue()));
        }
        if (emplSource != null) {
            this.params.put("emplSource", emplSource);
        }
    }

    public void execute(final Action1<String> callback) {
        ServerCall.postRaw("api/" + endpoint, params, new ServerCall.RawListener() {
            @Override
            public void onBody(String body) {
                callback.call(body);
            }

            @Override
            public void onError(RequestError error) {
                if (context != null && error.getMessage() != null) {
                    Toast.makeText(context, error.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
