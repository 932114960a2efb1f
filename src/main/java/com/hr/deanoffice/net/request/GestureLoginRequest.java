package com.hr.deanoffice.net.request;

import android.content.Context;

import com.hr.deanoffice.common.util.http.error.RequestError;
import com.hr.deanoffice.utils.UserUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

import rx.functions.Action1;

/**
 * Logging in with the gesture password (parameters "account" and "gesture_pwd", endpoint
 * "gestureLogin"). The server answers with the user as for the password login: it is stored in
 * {@link UserUtils} (keeping the saved password) and "success" is called back; a refused gesture
 * calls back "0". A failed connection shows its message and calls nothing back.
 */
public class GestureLoginRequest extends TypedRequest<String> {

    private final String account;
    private Action1<String> callback;

    public GestureLoginRequest(Context context, Map<String, String> params) {
        super(context, "gestureLogin", String.class);
        params(params);
        this.account = params.get("account");
    }

    @Override
    public void execute(Action1<String> callback) {
        this.callback = callback;
        super.execute(callback);
    }

    @Override
    public void onSuccess(String data, String msg) {
        try {
            UserUtils.saveLogin(account, UserUtils.getPassword(), new JSONObject(data));
        } catch (JSONException e) {
            onFailure(new RequestError(RequestError.PARSE, e.getMessage()));
            return;
        }
        callback.call("success");
    }

    @Override
    public void onError(RequestError error) {
        if (error.getCode() == RequestError.SERVER) {
            callback.call("0");
        } else {
            onFailure(error);
        }
    }
}
