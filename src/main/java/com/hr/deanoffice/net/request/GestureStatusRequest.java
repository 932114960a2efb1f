package com.hr.deanoffice.net.request;

import android.content.Context;

import com.hr.deanoffice.utils.UserUtils;

/**
 * Whether the user has set the gesture that opens the salary pages (endpoint "gestureStatus",
 * parameter "account"): "0" when it is set, "1" when not.
 */
public class GestureStatusRequest extends TypedRequest<String> {

    public GestureStatusRequest(Context context) {
        super(context, "gestureStatus", String.class);
        param("account", UserUtils.getAccount());
    }
}
