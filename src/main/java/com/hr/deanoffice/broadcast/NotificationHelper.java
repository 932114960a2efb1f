package com.hr.deanoffice.broadcast;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import com.hr.deanoffice.parent.base.APPApplication;

/**
 * The app's system notifications: a push posts one under the id that opening its conversation row
 * clears; tapping it sends the push's broadcast (a *_hrydbg action, which NoticeBroadCast turns
 * into its screen).
 */
public class NotificationHelper {

    private static NotificationHelper instance;

    public static synchronized NotificationHelper getInstance() {
        if (instance == null) {
            instance = new NotificationHelper();
        }
        return instance;
    }

    /** Shows notification id; tapping it sends the broadcast tap within the app. */
    public void notify(int id, String title, String text, Intent tap) {
        Context app = APPApplication.getInstance();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel("push", "消息通知", NotificationManager.IMPORTANCE_HIGH));
        }
        PendingIntent send = PendingIntent.getBroadcast(app, id, tap.setPackage(app.getPackageName()),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        manager.notify(id, new NotificationCompat.Builder(app, "push").setSmallIcon(com.hr.deanoffice.R.mipmap.ic_launcher)
                .setContentTitle(title).setContentText(text).setAutoCancel(true).setContentIntent(send).build());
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
