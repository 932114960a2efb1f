package com.hr.deanoffice.net.request;

import android.content.Context;

import com.hr.deanoffice.utils.UserUtils;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Logs the current user in to the web portal whose login page showed the scanned QR code
 * (endpoint "qrLogin"): the code's text as "uuid", with the user's account and token. resCode "0":
 * the web page is logged in; resMsg says what happened.
 */
public class QrLoginRequest extends RespondRequest {

    public QrLoginRequest(Context context, Map<String, ?> params) {
        super(context, "qrLogin", withUser(params));
    }

    private static Map<String, Object> withUser(Map<String, ?> params) {
        Map<String, Object> values = new LinkedHashMap<>(params);
        values.put("account", UserUtils.getAccount());
        values.put("user_token", UserUtils.getToken());
        return values;
    }
}
