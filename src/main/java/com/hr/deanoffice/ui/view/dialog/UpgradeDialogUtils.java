/*
 * A lazily created singleton that remembers the last dialog it showed. Each call builds a new
 * Dialog in code: a bold title, a message, and a row of equal-width buttons. It first closes any
 * earlier dialog still on screen, then stores and shows the new one. The update type decides
 * whether back, outside taps and a "later" button can close it. Static helpers produce the styled
 * text views, layout params and dp sizes.
 */
package com.hr.deanoffice.ui.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import rx.functions.Action0;

/**
 * The "new version" dialog: the version name, what the update brings, and "立即更新", which closes
 * it and runs the upgrade action. Update type 1 is optional ("以后再说" closes it, as do back and a
 * tap outside); any other type is a forced update that can only be accepted.
 */
public class UpgradeDialogUtils {

    /**
     * Created on first use in getInstance; synchronized so concurrent callers get the same object.
     */
    private static UpgradeDialogUtils instance;

    /**
     * Still refers to the last dialog after it closes, until the next call replaces it.
     */
    private Dialog showing;

    private UpgradeDialogUtils() {
    }

    public static synchronized UpgradeDialogUtils getInstance() {
        if (instance == null) {
            instance = new UpgradeDialogUtils();
        }
        return instance;
    }

    /** Shows the dialog on activity, replacing one still shown. */
    public void showUpgradeDialog(Activity activity, int updateType, String versionName, String reason,
                                  final Action0 onUpgrade) {
        // For a null or finishing activity nothing is shown and onUpgrade never runs.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Closing the earlier dialog first keeps at most one upgrade dialog from this instance on
        // screen.
        if (showing != null && showing.isShowing()) {
            showing.dismiss();
        }
        final boolean optional = updateType == 1;
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // For any type other than 1, back and outside taps are ignored, so "立即更新" is the only way
        // to close the dialog.
        dialog.setCancelable(optional);
        dialog.setCanceledOnTouchOutside(optional);

        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        // At density 2.0 the card corners get a 16 px radius and the card is at least 560 px wide.
        background.setCornerRadius(dp(activity, 8));
        root.setBackground(background);
        root.setMinimumWidth(dp(activity, 280));

        TextView title = text(activity, 17, 0xff333333);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        // An empty version name falls back to the plain title; versionName "2.1" gives "发现新版本
        // V2.1".
        title.setText(TextUtils.isEmpty(versionName) ? "发现新版本" : "发现新版本 V" + versionName);
        // The title has no bottom padding, so the message's 16dp top padding alone sets the gap
        // between them.
        title.setPadding(dp(activity, 20), dp(activity, 20), dp(activity, 20), 0);
        root.addView(title, matchWrap());

        TextView message = text(activity, 15, 0xff666666);
        // A null or empty reason shows the default text instead.
        message.setText(TextUtils.isEmpty(reason) ? "修复已知问题，提升使用体验" : reason);
        message.setPadding(dp(activity, 20), dp(activity, 16), dp(activity, 20), dp(activity, 20));
        root.addView(message, matchWrap());

        LinearLayout buttons = new LinearLayout(activity);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        if (optional) {
            TextView later = button(activity, "以后再说", 0xff999999);
            later.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            // Zero width with weight 1 makes the buttons split the row equally: two halves when
            // optional, one full-width button when forced. Each is 48dp tall.
            buttons.addView(later, new LinearLayout.LayoutParams(0, dp(activity, 48), 1));
        }
        TextView upgrade = button(activity, "立即更新", 0xff2f89fc);
        upgrade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the upgrade action runs.
                dialog.dismiss();
                if (onUpgrade != null) {
                    onUpgrade.call();
                }
            }
        });
        buttons.addView(upgrade, new LinearLayout.LayoutParams(0, dp(activity, 48), 1));
        root.addView(buttons, matchWrap());

        dialog.setContentView(root);
        if (dialog.getWindow() != null) {
            // A transparent window background leaves only the rounded white card visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Stored before show so the next call can find and close it.
        showing = dialog;
        dialog.show();
    }

    /**
     * A button is a 16sp text view with its label centred in the space it is given.
     */
    private static TextView button(Activity activity, String label, int color) {
        TextView view = text(activity, 16, color);
        view.setText(label);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    private static TextView text(Activity activity, float sizeSp, int color) {
        TextView view = new TextView(activity);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        view.setTextColor(color);
        return view;
    }

    private static LinearLayout.LayoutParams matchWrap() {
        return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Converts dp to pixels by the activity's display metrics and truncates, e.g. 48dp at density
     * 2.625 is 126 px.
     */
    private static int dp(Activity activity, float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                activity.getResources().getDisplayMetrics());
    }
}
