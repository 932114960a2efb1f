/*
 * Writes debug-level messages to logcat, under a shared tag or one the caller gives.
 */
package com.hr.deanoffice.utils;

import android.util.Log;

/**
 * Debug logging (logcat, debug level).
 */
public class LogUtil {

    private static final String TAG = "LogUtil";

    public static void log(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void logTag(String tag, String msg) {
        // String.valueOf turns a null tag or message into the text "null" before it reaches Log.d.
        Log.d(String.valueOf(tag), String.valueOf(msg));
    }
}
