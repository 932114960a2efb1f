package com.hr.deanoffice.testing;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * What the tests share on screen: waiting as frames pass, finding the view that shows a text, and a
 * finger's touch.
 */
public final class Ui {

    private Ui() {
    }

    /** Runs the main looper in 16 ms frames, the clock moving, until the condition holds (at most 10 s). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        waitFor(condition, 10000);
    }

    /**
     * Runs the main looper in 16 ms frames until the condition holds, at most until the time has
     * passed both on the wall clock (answers come on other threads) and on the looper's clock;
     * then runs what is due, so that ButterKnife (re-arming clicks by a posted task) takes a tap.
     */
    public static void waitFor(BooleanSupplier condition, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        for (long clock = 0; !condition.getAsBoolean() && (clock < millis || System.currentTimeMillis() < end);
                clock += 16) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            Thread.sleep(5);
        }
        ShadowLooper.idleMainLooper();
    }

    /** The shown view of the screen whose text is the given one, or null. */
    public static TextView findText(Activity screen, String text) {
        return findText(screen.getWindow().getDecorView(), text);
    }

    public static TextView findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = findText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** A finger's touch at the middle of the view, through the window it is in. */
    public static void touch(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        View root = view.getRootView();
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }
}
