package com.hr.deanoffice.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;

import com.hr.deanoffice.common.util.ToastUtils;

import rx.functions.Action0;

/**
 * Facts about the installed app (its version) and the small checks screens share around it: the
 * upgrade banner of the main screen and the confirmation of a new password.
 */
public class AppInfoUtils {

    private static Context appContext;

    private AppInfoUtils() {
    }

    /** Keeps the application context for calls made without one. */
    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    /** The installed version name, e.g. "2.3.1"; "" when unknown. */
    public static String getVersionName(Context context) {
        Context c = context != null ? context : appContext;
        if (c == null) {
            return "";
        }
        try {
            PackageInfo info = c.getPackageManager().getPackageInfo(c.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Shows the upgrade banner while a newer version than the installed one is known
     * ({@link UserUtils#hasNewVersion()}) and hides it otherwise.
     *
     * @param type the kind of upgrade announced (4 when the screen only refreshes the banner)
     */
    public static void showUpdateState(Activity activity, int type, View banner) {
        if (activity == null || activity.isFinishing() || banner == null) {
            return;
        }
        banner.setVisibility(UserUtils.hasNewVersion() ? View.VISIBLE : View.GONE);
    }

    /**
     * Runs the action when the new password and its repetition are the same; otherwise says so and
     * runs nothing.
     */
    public static void confirmPassword(Context context, String password, String again, Action0 action) {
        if (password == null || !password.equals(again)) {
            ToastUtils.show("两次输入的密码不一致");
            return;
        }
        action.call();
    }
}
