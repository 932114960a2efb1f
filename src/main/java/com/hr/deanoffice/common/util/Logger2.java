package com.hr.deanoffice.common.util;

import android.util.Log;

/**
 * Debug logging of the app (logcat, debug level).
 */
public class Logger2 {

    private static final String TAG = "deanoffice";

    public static void log(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void log(String tag, String msg) {
        Log.d(String.valueOf(tag), String.valueOf(msg));
    }
}
