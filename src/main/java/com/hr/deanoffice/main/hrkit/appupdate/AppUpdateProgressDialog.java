package com.hr.deanoffice.main.hrkit.appupdate;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.hr.deanoffice.service.UpdataService;

/**
 * The new version's download: hands the address to {@link UpdataService}, which downloads the APK
 * with the system's download manager (its progress shows in the notification bar) and opens the
 * installer when it is done. The file is named after the address's last part.
 */
public class AppUpdateProgressDialog {

    private final Activity activity;
    private final String url;

    public AppUpdateProgressDialog(Activity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    /** Starts the download. */
    public void show() {
        String name = Uri.parse(url).getLastPathSegment();
        if (name == null || !name.endsWith(".apk")) {
            name = "update.apk";
        }
        activity.startService(new Intent(activity, UpdataService.class)
                .putExtra(UpdataService.URL_EXTRA, url).putExtra(UpdataService.FILE_NAME_EXTRA, name));
    }
}
