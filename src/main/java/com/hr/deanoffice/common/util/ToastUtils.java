package com.hr.deanoffice.common.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.hr.deanoffice.parent.base.APPApplication;

/**
 * Short messages to the user as toasts, shown through the application context, so any screen,
 * adapter or request callback can show one; a call from a background thread is posted to the
 * main thread.
 */
public class ToastUtils {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void show(String text) {
        show(text, Toast.LENGTH_SHORT);
    }

    /** Shows a string resource. */
    public static void show(int resId) {
        show(APPApplication.getInstance().getString(resId), Toast.LENGTH_SHORT);
    }

    /** Stays on screen longer than show. */
    public static void showLong(String text) {
        show(text, Toast.LENGTH_LONG);
    }

    private static void show(final String text, final int duration) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(APPApplication.getInstance(), text, duration).show();
        } else {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(APPApplication.getInstance(), text, duration).show();
                }
            });
        }
    }
}
