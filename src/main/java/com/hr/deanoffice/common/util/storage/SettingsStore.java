package com.hr.deanoffice.common.util.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.hr.deanoffice.parent.base.APPApplication;

/**
 * The app's small stored settings (push tokens, gesture password, visibility switches, the last
 * account...), kept in the "com.hr.deanoffice" preferences file. An unset text reads as "".
 */
public class SettingsStore {

    private static final String NAME = "com.hr.deanoffice";
    private static SettingsStore instance;

    public static synchronized SettingsStore getInstance() {
        if (instance == null) {
            instance = new SettingsStore();
        }
        return instance;
    }

    private SharedPreferences prefs() {
        return APPApplication.getInstance().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        return prefs().getString(key, "");
    }

    public void put(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return prefs().getBoolean(key, false);
    }

    public void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public float getFloat(String key) {
        return prefs().getFloat(key, 0f);
    }

    /** Empties the preferences file of this name (on logout, the store's own). */
    public void clear(String name) {
        APPApplication.getInstance().getSharedPreferences(name, Context.MODE_PRIVATE).edit().clear().apply();
    }
}
