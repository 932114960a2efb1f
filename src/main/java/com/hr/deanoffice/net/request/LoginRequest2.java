package com.hr.deanoffice.net.request;

import android.content.Context;

/**
 * Checks an account's login password before the salary gesture is reset; answers "success".
 */
public class LoginRequest2 extends TypedRequest<String> {

    public LoginRequest2(Context context, String account, String password) {
        super(context, "salaryPasswordCheck", String.class);
        param("account", account);
        param("passwd", password);
    }
}
