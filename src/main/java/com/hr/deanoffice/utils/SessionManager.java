package com.hr.deanoffice.utils;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.hr.deanoffice.db.SaveMenusInfo;
import com.hr.deanoffice.net.JsonUtils;
import com.hr.deanoffice.parent.base.APPApplication;

/**
 * The login session: who is logged in, and the state of the account's work menu
 * ({@link SaveMenusInfo}), kept in the "session" SharedPreferences so that they outlive the
 * process.
 */
public class SessionManager {

    private static final String PREFS = "session";
    private static final String LOGIN_USER = "loginUser";
    private static final String MENUS_INFO = "menusInfo_";

    private static SessionManager instance;

    private SessionManager() {
    }

    public static synchronized SessionManager getInstance() {
        if (instance == null) {
            instance = new SessionManager();
        }
        return instance;
    }

    private SharedPreferences prefs() {
        return APPApplication.getInstance().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** The menu state of the logged-in account, or null when none was saved for it. */
    public SaveMenusInfo getMenusInfo() {
        String json = prefs().getString(MENUS_INFO + UserUtils.getAccount(), null);
        return json == null ? null : JsonUtils.fromJson(json, SaveMenusInfo.class);
    }

    /** Saves the menu state for the account it names. */
    public void saveMenusInfo(SaveMenusInfo info) {
        prefs().edit().putString(MENUS_INFO + info.getAccount(), JsonUtils.toJson(info)).commit();
    }

    /** The account logged in on this device; "" when nobody is. */
    public String getLoginUser() {
        return prefs().getString(LOGIN_USER, "");
    }

    /**
     * Records the account logged in on this device; "" logs the user out, so the next start asks
     * for the password again.
     */
    public void setLoginUser(String account) {
        prefs().edit().putString(LOGIN_USER, account == null ? "" : account).commit();
        UserUtils.setLoggedIn(account != null && !account.isEmpty());
    }

    /**
     * Logs out: forgets the login user, then asks the main screen to close everything and return to
     * the login screen (broadcast "com.android.broadcast_exit").
     *
     * @param account the login user to keep; "" for nobody
     */
    public void logout(String account) {
        setLoginUser(account);
        Context context = APPApplication.getInstance();
        context.sendBroadcast(new Intent("com.android.broadcast_exit").setPackage(context.getPackageName()));
    }
}
