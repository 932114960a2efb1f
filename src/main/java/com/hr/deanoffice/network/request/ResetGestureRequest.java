package com.hr.deanoffice.network.request;

import android.content.Context;

import com.hr.deanoffice.net.request.TypedRequest;

import java.util.Map;

/**
 * Resets the gesture password of the app's gesture login: parameters "account", "user_password"
 * (the account's password, checked by the server) and "gesture_psw", endpoint "resetGesture".
 * Answers "success".
 */
public class ResetGestureRequest extends TypedRequest<String> {

    public ResetGestureRequest(Context context, Map<String, ?> params) {
        super(context, "resetGesture", String.class);
        params(params);
    }
}
