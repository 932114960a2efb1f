package com.hr.deanoffice.broadcast;

import android.app.NotificationManager;
import android.content.Context;

import com.hr.deanoffice.parent.base.APPApplication;

/** The app's system notifications; a conversation row that is opened clears its notification. */
public class NotificationHelper {

    private static NotificationHelper instance;

    public static synchronized NotificationHelper getInstance() {
        if (instance == null) {
            instance = new NotificationHelper();
        }
        return instance;
    }

    /** Removes notification id from the status bar. */
    public void cancel(int id) {
        NotificationManager manager = (NotificationManager) APPApplication.getInstance()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancel(id);
        }
    }
}
