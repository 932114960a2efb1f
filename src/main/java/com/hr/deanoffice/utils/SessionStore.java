package com.hr.deanoffice.utils;

import android.content.Context;
import android.content.SharedPreferences;

/** The session's stored values (the "session" preferences of the app), opened for a screen. */
public class SessionStore {

    private final SharedPreferences preferences;

    public SessionStore(Context context) {
        preferences = context.getSharedPreferences("session", Context.MODE_PRIVATE);
    }
}
