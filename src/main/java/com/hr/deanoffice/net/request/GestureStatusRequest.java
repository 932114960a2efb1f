package com.hr.deanoffice.net.request;

import android.content.Context;

import com.hr.deanoffice.utils.UserUtils;

import rx.functions.Action1;

/**
 * Whether the user has set the gesture that opens the salary pages (endpoint "gestureStatus",
 * parameter "account"): "0" when it is set, "1" when not.
 */
public class GestureStatusRequest extends TypedRequest<String> {

    public GestureStatusRequest(Context context) {
        super(context, "gestureStatus", String.class);
        param("account", UserUtils.getAccount());
    }

    /** Asks the server; the callback gets "0" or "1". */
    public void requestStatus(Action1<String> callback) {
        execute(callback);
    }
}
