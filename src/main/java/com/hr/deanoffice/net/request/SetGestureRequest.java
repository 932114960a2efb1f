package com.hr.deanoffice.net.request;

import android.content.Context;

import com.hr.deanoffice.utils.UserUtils;

import java.util.Map;

/**
 * Saves a gesture password: the app's gesture login (parameters "account" and "gesture_psw") or,
 * with a gesture alone, the current user's salary gesture (checked later by the salary login).
 * Answers "success".
 */
public class SetGestureRequest extends TypedRequest<String> {

    /** The app's gesture login, with the "account" and "gesture_psw" entries of params. */
    public SetGestureRequest(Context context, Map<String, ?> params) {
        super(context, "setGesture", String.class);
        params(params);
    }

    /** The current user's salary gesture. */
    public SetGestureRequest(Context context, String gesture) {
        super(context, "setGesture", String.class);
        param("account", UserUtils.getAccount());
        param("salary_gesture", gesture);
    }
}
