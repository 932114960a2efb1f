package com.hr.deanoffice.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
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

import com.hr.deanoffice.ui.chat.util.ResultCallback;

import rx.functions.Action0;

/**
 * The app's question dialog, set up by chained calls.
 *
 * <p>Types 0 and 1 ask for confirmation: an optional title, the message, and a cancel (left) and a
 * confirm (right) button. {@link #onConfirm(Action0)} keeps the action and shows the dialog; the
 * confirm button closes it and runs the action, the cancel button closes it and runs the action of
 * {@link #setOnCancel(Action0)}, if any.
 *
 * <p>Type 2 offers taking a photo or picking one from the gallery: the chosen option's callback
 * gets 0. {@link #setOnGallerySelected} shows the dialog.
 */
public class ConfirmDialog {

    /** A photo or gallery option was chosen. */
    public static final int RESULT_CHOSEN = 0;

    private final Context context;
    private final Dialog dialog;
    private final TextView titleView;
    private final TextView messageView;
    private TextView cancelButton;
    private TextView confirmButton;

    private Action0 confirmAction;
    private Action0 cancelAction;
    private ResultCallback<Integer> cameraCallback;
    private ResultCallback<Integer> galleryCallback;

    /** A confirmation dialog (type 1). */
    public ConfirmDialog(Context context) {
        this(context, 1);
    }

    public ConfirmDialog(Context context, int type) {
        this.context = context;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(8));
        root.setBackground(background);
        root.setMinimumWidth(dp(280));

        titleView = text(17, 0xff333333);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setPadding(dp(20), dp(20), dp(20), 0);
        titleView.setVisibility(View.GONE);
        root.addView(titleView, matchWrap());

        messageView = text(15, 0xff666666);
        messageView.setPadding(dp(20), dp(16), dp(20), dp(20));
        messageView.setVisibility(View.GONE);
        root.addView(messageView, matchWrap());

        if (type == 2) {
            root.addView(option("拍照", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    choose(cameraCallback);
                }
            }), matchWrap());
            root.addView(option("从相册选择", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    choose(galleryCallback);
                }
            }), matchWrap());
            root.addView(option("取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            }), matchWrap());
        } else {
            LinearLayout buttons = new LinearLayout(context);
            buttons.setOrientation(LinearLayout.HORIZONTAL);
            cancelButton = button("取消", 0xff999999);
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (cancelAction != null) {
                        cancelAction.call();
                    }
                }
            });
            confirmButton = button("确定", 0xff2f89fc);
            confirmButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (confirmAction != null) {
                        confirmAction.call();
                    }
                }
            });
            buttons.addView(cancelButton, new LinearLayout.LayoutParams(0, dp(48), 1));
            buttons.addView(confirmButton, new LinearLayout.LayoutParams(0, dp(48), 1));
            root.addView(buttons, matchWrap());
        }
        dialog.setContentView(root);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public ConfirmDialog setTitle(CharSequence title) {
        titleView.setText(title);
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        return this;
    }

    public ConfirmDialog setMessage(CharSequence message) {
        messageView.setText(message);
        messageView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        return this;
    }

    /** Text colour of the cancel (left) button. */
    public ConfirmDialog setLeftColor(int color) {
        if (cancelButton != null) {
            cancelButton.setTextColor(color);
        }
        return this;
    }

    /** Text colour of the confirm (right) button. */
    public ConfirmDialog setRightColor(int color) {
        if (confirmButton != null) {
            confirmButton.setTextColor(color);
        }
        return this;
    }

    /** Runs when the dialog is closed with the cancel button. */
    public ConfirmDialog setOnCancel(Action0 action) {
        this.cancelAction = action;
        return this;
    }

    /** Keeps the action of the confirm button and shows the dialog. */
    public ConfirmDialog onConfirm(Action0 action) {
        this.confirmAction = action;
        dialog.show();
        return this;
    }

    /** Type 2: called with {@link #RESULT_CHOSEN} when "take a photo" is chosen. */
    public ConfirmDialog setOnCameraSelected(ResultCallback<Integer> callback) {
        this.cameraCallback = callback;
        return this;
    }

    /** Type 2: called with {@link #RESULT_CHOSEN} when "pick from the gallery" is chosen; shows the dialog. */
    public ConfirmDialog setOnGallerySelected(ResultCallback<Integer> callback) {
        this.galleryCallback = callback;
        dialog.show();
        return this;
    }

    private void choose(ResultCallback<Integer> callback) {
        dialog.dismiss();
        if (callback != null) {
            callback.onResult(RESULT_CHOSEN);
        }
    }

    private TextView option(String label, View.OnClickListener listener) {
        TextView view = button(label, 0xff333333);
        view.setMinHeight(dp(48));
        view.setOnClickListener(listener);
        return view;
    }

    private TextView button(String label, int color) {
        TextView view = text(16, color);
        view.setText(label);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    private TextView text(float sizeSp, int color) {
        TextView view = new TextView(context);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        view.setTextColor(color);
        return view;
    }

    private static LinearLayout.LayoutParams matchWrap() {
        return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }
}
