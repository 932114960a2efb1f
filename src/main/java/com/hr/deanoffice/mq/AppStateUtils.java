package com.hr.deanoffice.mq;

import android.content.Context;

import com.hr.deanoffice.parent.base.APPApplication;

/**
 * Whether the app is in front: at least one of its activities is started and not yet stopped.
 */
public class AppStateUtils {

    private AppStateUtils() {
    }

    /**
     * @param context any context of the app; false when the application is not set up yet
     */
    public static boolean isForeground(Context context) {
        if (context == null) {
            return false;
        }
        Context app = context.getApplicationContext();
        return app instanceof APPApplication && ((APPApplication) app).getActivityCount() > 0;
    }
}
