/*
 * Builds a title-less, non-cancelable Dialog holding a rounded white card with a message, a 0..100
 * horizontal bar and a percent label. The public constructor builds the dialog with a 15sp message
 * and shows it at once unless the activity is finishing. Subclasses use the protected constructor
 * to pick the size and call showDialog() later. setProgress keeps the bar and the label in step,
 * and dismiss() only acts while the dialog is shown and the activity is alive.
 */
package com.hr.deanoffice.ui.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A download progress dialog: a message, a horizontal bar and the percentage. It shows as soon as
 * it is made and stays until {@link #dismiss()}; the back key does not close it.
 */
public class ProgressDialog {

    private final Activity activity;
    private final Dialog dialog;
    private final TextView messageView;
    private final ProgressBar bar;
    private final TextView percentView;

    public ProgressDialog(Activity activity) {
        this(activity, 15);
        // Skips showing when the activity is already finishing, so no window is attached to an
        // activity that is going away.
        if (!activity.isFinishing()) {
            dialog.show();
        }
    }

    /** Builds the dialog, its message messageSp in size, without showing it. */
    protected ProgressDialog(Activity activity, float messageSp) {
        this.activity = activity;
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // With cancel disabled, neither the back key nor outside taps close the dialog; only
        // dismiss() does.
        dialog.setCancelable(false);

        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        // At density 3.0, 20dp becomes 60 px of padding; the bottom edge gets 16dp, which is 48
        // px.
        root.setPadding(dp(20), dp(20), dp(20), dp(16));
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(8));
        root.setBackground(background);
        root.setMinimumWidth(dp(280));

        messageView = new TextView(activity);
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, messageSp);
        messageView.setTextColor(0xff333333);
        root.addView(messageView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        // The horizontal style attribute gives a bar instead of the default spinning circle.
        bar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
        // A maximum of 100 makes the progress value equal to the percent shown.
        bar.setMax(100);
        LinearLayout.LayoutParams barParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        barParams.topMargin = dp(12);
        root.addView(bar, barParams);

        percentView = new TextView(activity);
        percentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        percentView.setTextColor(0xff999999);
        percentView.setText("0%");
        root.addView(percentView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        dialog.setContentView(root);
        if (dialog.getWindow() != null) {
            // A transparent window background lets only the rounded card show, without the default
            // dialog frame behind its corners.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /** Shows the dialog built by the protected constructor. */
    protected void showDialog() {
        dialog.show();
    }

    public void setMessage(CharSequence message) {
        messageView.setText(message);
    }

    /** @param percent 0..100 */
    public void setProgress(int percent) {
        // Bar and label change together; setProgress(42) fills 42 of 100 and shows "42%".
        bar.setProgress(percent);
        percentView.setText(percent + "%");
    }

    public void dismiss() {
        // Does nothing if the dialog is not showing or the activity is finishing.
        if (dialog.isShowing() && !activity.isFinishing()) {
            dialog.dismiss();
        }
    }

    /**
     * Converts dp to pixels by the activity's display metrics and truncates. For example, 20dp at
     * density 2.625 is 52.5, which becomes 52 px.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                activity.getResources().getDisplayMetrics());
    }
}
