package com.hr.deanoffice.net.request;

import android.content.Context;

import com.hr.deanoffice.common.util.http.error.RequestError;
import com.hr.deanoffice.common.util.storage.SettingsStore;
import com.hr.deanoffice.utils.UserUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

import rx.functions.Action1;

/**
 * Logging in. The app login (parameters "account" and "passwd", endpoint "login") stores the
 * user the server answers with in {@link UserUtils} (under the account it names), keeps the user's
 * employee id as the "empId" setting (the personal QR code, the next login screen) and calls back
 * "success"; a refused password calls back "0". The salary
 * login (endpoint "salaryLogin") checks the password (type "1") or the salary gesture (type "0")
 * of an account and calls back "success" when it is right; a refusal shows the server's message
 * and calls back "0". A failed connection shows its message and calls nothing back.
 */
public class LoginRequest extends TypedRequest<String> {

    private final boolean appLogin;
    private final String account;
    private final String password;
    private Action1<String> callback;

    /** The app login, with the "account" and "passwd" entries of params. */
    public LoginRequest(Context context, Map<String, String> params) {
        super(context, "login", String.class);
        params(params);
        this.appLogin = true;
        this.account = params.get("account");
        this.password = params.get("passwd");
    }

    /**
     * The salary login.
     *
     * @param type "1" checks the password, "0" the gesture
     */
    public LoginRequest(Context context, String account, String password, String gesture, String type) {
        super(context, "salaryLogin", String.class);
        param("account", account);
        param("passwd", password);
        param("gesture", gesture);
        param("type", type);
        this.appLogin = false;
        this.account = account;
        this.password = password;
    }

    @Override
    public void execute(Action1<String> callback) {
        this.callback = callback;
        super.execute(callback);
    }

    @Override
    public void onSuccess(String data, String msg) {
        if (appLogin) {
            try {
                JSONObject user = new JSONObject(data);
                UserUtils.saveLogin(user.optString("account", account), password, user);
            } catch (JSONException e) {
                onFailure(new RequestError(RequestError.PARSE, e.getMessage()));
                return;
            }
            SettingsStore.getInstance().put("empId", UserUtils.getEmpId());
            SettingsStore.getInstance().put("userId", UserUtils.getUserId());
        }
        callback.call("success");
    }

    @Override
    public void onError(RequestError error) {
        if (error.getCode() == RequestError.SERVER) {
            if (!appLogin) {
                onFailure(error);
            }
            callback.call("0");
        } else {
            onFailure(error);
        }
    }
}
