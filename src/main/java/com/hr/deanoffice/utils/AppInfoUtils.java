package com.hr.deanoffice.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;

import com.hr.deanoffice.bean.MessageEvent;
import com.hr.deanoffice.bean.UpdataVersionBean;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.main.hrkit.appupdate.AppUpdateProgressDialog;
import com.hr.deanoffice.net.request.VersionCheckRequest;
import com.hr.deanoffice.ui.view.dialog.UpgradeDialogUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import rx.functions.Action0;
import rx.functions.Action1;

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

    /** The installed version code (the manifest's versionCode); 0 when unknown. */
    public static long getVersionCode(Context context) {
        Context c = context != null ? context : appContext;
        if (c == null) {
            return 0;
        }
        try {
            PackageInfo info = c.getPackageManager().getPackageInfo(c.getPackageName(), 0);
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * Asks the server for the newest version. When it is newer than the installed one, the red
     * dots are switched on ({@link UserUtils#setHasNewVersion}, the event "version_upgrade" and
     * the broadcast "com.hr.deanoffice.update") and the upgrade dialog offers it: "立即更新"
     * downloads and installs it. Otherwise the dots are switched off and "已是最新版本" is shown.
     *
     * @param context the screen that asked (an Activity shows the dialog)
     * @param type    the dialog's update type, 1 optional; a version the server marks as forced
     *                (force_update_flg 1) always gets a dialog that can't be declined
     */
    public static void checkUpdate(final Context context, final int type) {
        new VersionCheckRequest(context).execute(new Action1<List<UpdataVersionBean>>() {
            @Override
            public void call(List<UpdataVersionBean> versions) {
                final UpdataVersionBean newest = versions == null || versions.isEmpty() ? null : versions.get(0);
                boolean newer = newest != null && newest.getApk_newest_v_num() > getVersionCode(context);
                UserUtils.setHasNewVersion(newer);
                EventBus.getDefault().post(new MessageEvent(newer ? "version_upgrade" : "version_no_upgrade"));
                context.sendBroadcast(new Intent("com.hr.deanoffice.update").setPackage(context.getPackageName()));
                if (!newer) {
                    ToastUtils.show("已是最新版本");
                    return;
                }
                if (!(context instanceof Activity)) {
                    return;
                }
                final Activity activity = (Activity) context;
                int updateType = newest.getForce_update_flg() == 1 ? 2 : type;
                UpgradeDialogUtils.getInstance().showUpgradeDialog(activity, updateType, newest.getApk_version_name(),
                        newest.getForce_update_reason(), new Action0() {
                            @Override
                            public void call() {
                                String url = newest.getApk_download_addr();
                                if (url != null && !url.isEmpty()) {
                                    new AppUpdateProgressDialog(activity, url).show();
                                }
                            }
                        });
            }
        });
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
