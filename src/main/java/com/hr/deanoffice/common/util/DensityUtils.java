package com.hr.deanoffice.common.util;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.hr.deanoffice.parent.base.APPApplication;

import java.util.List;

/**
 * Screen sizes, dp conversion and resources for code that has no Context of its own: everything
 * goes through the application context, or through the context given to init.
 */
public class DensityUtils {

    private static Context context;

    /** Takes the display metrics of this screen's context for later dp conversions. */
    public static void init(Context context) {
        DensityUtils.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context != null ? context : APPApplication.getInstance();
    }

    private static DisplayMetrics metrics() {
        return getContext().getResources().getDisplayMetrics();
    }

    public static int dp2px(float dp) {
        return (int) (dp * metrics().density + 0.5f);
    }

    public static int getScreenWidth() {
        return metrics().widthPixels;
    }

    public static int getScreenHeight() {
        return metrics().heightPixels;
    }

    /** {width, height} of the screen in pixels. */
    public static int[] getScreenSize(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return new int[]{dm.widthPixels, dm.heightPixels};
    }

    public static int getColor(int colorId) {
        return ContextCompat.getColor(getContext(), colorId);
    }

    public static String getString(int stringId) {
        return getContext().getString(stringId);
    }

    public static Drawable getDrawable(int drawableId) {
        return ContextCompat.getDrawable(getContext(), drawableId);
    }

    /** Whether a service of this class name is running in the app. */
    public static boolean isServiceRunning(Context context, String className) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> services = am.getRunningServices(Integer.MAX_VALUE);
        if (services != null) {
            for (ActivityManager.RunningServiceInfo info : services) {
                if (info.service.getClassName().equals(className)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Gives a label its text, its text colour and an icon on its left and right. */
    public static void setTextAndDrawables(Context context, TextView textView, String text, int colorId,
                                           int drawableLeftId, int drawableRightId) {
        textView.setText(text);
        textView.setTextColor(ContextCompat.getColor(context, colorId));
        textView.setCompoundDrawablesWithIntrinsicBounds(drawableLeftId, 0, drawableRightId, 0);
    }
}
