package com.hr.deanoffice.network.api;

import android.content.Context;

import com.hr.deanoffice.net.request.TypedRequest;

import java.util.Map;

import rx.functions.Action1;

/**
 * Changes the user's password (parameters "user_id", "old_pwd" and "new_pwd", endpoint
 * "changePassword"). Calls back "0" when the server accepted it; a wrong old password or a failed
 * connection shows its message and calls nothing back.
 */
public class ChangePasswordRequest extends TypedRequest<String> {

    private Action1<String> callback;

    public ChangePasswordRequest(Context context, Map<String, ?> params) {
        super(context, "changePassword", String.class);
        params(params);
    }

    @Override
    public void execute(Action1<String> callback) {
        this.callback = callback;
        super.execute(callback);
    }

    @Override
    public void onSuccess(String data, String msg) {
        callback.call("0");
    }
}
