package com.hr.deanoffice.ui.chat.util;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Small view helpers of the chat and inquiry screens: the soft keyboard, the status labels of a
 * title bar or a list row, and the countdowns shown in them.
 *
 * <p>Status countdowns ({@link #startCountdown(Activity, TextView, long, int, int, int,
 * ResultCallback)}) run one per TextView: starting another in the same view replaces the old one.
 * {@link #hide()} stops them all. The voice-recording countdown
 * ({@link #startCountdown(Context, TextView, ResultCallback)}) is separate and stops with
 * {@link #stopTimer()}.
 */
public class KeyboardHelper {

    /** A status label shows its icon (left of the text) and its text. */
    public static final int TITLE_ICON_AND_TEXT = 0;
    /** A status label shows its text only. */
    public static final int TITLE_TEXT = 1;
    /** A status label is hidden. */
    public static final int TITLE_HIDDEN = 2;

    /** Seconds a voice recording may go on once its closing countdown shows. */
    private static final int RECORDING_COUNTDOWN_SECONDS = 10;

    private static KeyboardHelper instance;

    private final Map<TextView, CountDownTimer> statusCountdowns = new HashMap<>();
    private CountDownTimer recordingCountdown;

    public static synchronized KeyboardHelper getInstance() {
        if (instance == null) {
            instance = new KeyboardHelper();
        }
        return instance;
    }

    /** Focuses the view and opens the soft keyboard for it. */
    public void showKeyboard(Context context, View view) {
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /** Closes the soft keyboard of the view's window. */
    public void hideKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Sets a status label: with mode {@link #TITLE_ICON_AND_TEXT} it shows the icon (0 for none)
     * and the text, with {@link #TITLE_TEXT} the text only, with {@link #TITLE_HIDDEN} nothing. A
     * null text keeps the label's current text.
     */
    public void setTitleAction(Context context, TextView view, int iconResId, String text, int mode) {
        if (mode == TITLE_HIDDEN) {
            view.setVisibility(View.GONE);
            return;
        }
        view.setVisibility(View.VISIBLE);
        if (text != null) {
            view.setText(text);
        }
        if (mode == TITLE_ICON_AND_TEXT && iconResId != 0) {
            view.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(context, iconResId), null, null, null);
        } else {
            view.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }

    /**
     * Counts the time left (milliseconds, as the server gives it: haveTime, the inquiry
     * deadlines) down in the view, once a second, as the string formatRes with the remaining time
     * ("HH:mm:ss") as its argument. When the time is up the callback gets -1 (the screens then
     * reload). tag and style are what the screens pass along with the countdown (the row position
     * or which countdown it is; the display style).
     */
    public void startCountdown(final Activity activity, final TextView view, long remaining, int tag,
                               final int formatRes, int style, final ResultCallback<Integer> callback) {
        CountDownTimer old = statusCountdowns.remove(view);
        if (old != null) {
            old.cancel();
        }
        if (remaining <= 0) {
            view.setText(activity.getString(formatRes, remainingText(0)));
            if (callback != null) {
                callback.onResult(-1);
            }
            return;
        }
        view.setText(activity.getString(formatRes, remainingText(remaining)));
        CountDownTimer timer = new CountDownTimer(remaining, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                view.setText(activity.getString(formatRes, remainingText(millisUntilFinished)));
            }

            @Override
            public void onFinish() {
                statusCountdowns.remove(view);
                view.setText(activity.getString(formatRes, remainingText(0)));
                if (callback != null) {
                    callback.onResult(-1);
                }
            }
        };
        statusCountdowns.put(view, timer);
        timer.start();
    }

    /** Stops every status countdown. */
    public void hide() {
        for (CountDownTimer timer : statusCountdowns.values()) {
            timer.cancel();
        }
        statusCountdowns.clear();
    }

    /**
     * Shows the last seconds of a voice recording in the view (10, 9, ... 1); when they run out
     * the callback gets true. {@link #stopTimer()} ends it early without a callback.
     */
    public void startCountdown(Context context, final TextView view, final ResultCallback<Boolean> callback) {
        stopTimer();
        view.setText(String.valueOf(RECORDING_COUNTDOWN_SECONDS));
        recordingCountdown = new CountDownTimer(RECORDING_COUNTDOWN_SECONDS * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                view.setText(String.valueOf((millisUntilFinished + 999) / 1000));
            }

            @Override
            public void onFinish() {
                recordingCountdown = null;
                callback.onResult(true);
            }
        };
        recordingCountdown.start();
    }

    /** Stops the voice-recording countdown. */
    public void stopTimer() {
        if (recordingCountdown != null) {
            recordingCountdown.cancel();
            recordingCountdown = null;
        }
    }

    /** The screen's height in pixels. */
    public int getScreenHeight(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;
    }

    private static String remainingText(long millis) {
        long seconds = Math.max(0, (millis + 999) / 1000);
        return String.format(Locale.getDefault(), "%02d:%02d:%02d",
                seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    // ---- examination centre --------------------------------------------------------------------

    /**
     * Shows an examination order's state in the title: "7" 待支付, "8" 待体检, "9" 待出报告; other
     * states leave the title as it is.
     */
    public void handleStatus(Context context, TextView title, String status) {
        int text;
        if ("7".equals(status)) {
            text = com.hr.deanoffice.R.string.medical_status_wait_pay;
        } else if ("8".equals(status)) {
            text = com.hr.deanoffice.R.string.medical_status_wait_exam;
        } else if ("9".equals(status)) {
            text = com.hr.deanoffice.R.string.medical_status_wait_report;
        } else {
            return;
        }
        title.setText(context.getString(text));
    }

    /**
     * The examination chat's orders line: shown, and open for editing (tap) only while the
     * examination is being carried out (inquiry status "5" or "6").
     */
    public void showMedicalOrders(Context context, TextView view, String inquiryStatus) {
        boolean editable = "5".equals(inquiryStatus) || "6".equals(inquiryStatus);
        view.setVisibility(android.view.View.VISIBLE);
        view.setEnabled(editable);
        view.setClickable(editable);
    }
}
