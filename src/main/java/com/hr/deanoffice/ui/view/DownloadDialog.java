package com.hr.deanoffice.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The progress of a file download: a spinner, a progress text and a cancel button. The button
 * hands the dialog to the screen's {@link DialogDismissListener}, which stops the download and
 * closes it. {@link #init()} builds the views; show/dismiss as for any dialog.
 */
public class DownloadDialog {

    /** Told when the user cancels the download. */
    public interface DialogDismissListener {
        void onDismiss(DownloadDialog dialog);
    }

    private final Context context;
    private final DialogDismissListener listener;
    private Dialog dialog;
    private TextView progressText;
    private TextView cancelButton;

    public DownloadDialog(Context context, DialogDismissListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** Builds the dialog; show and the setters build it first when it has not been built. */
    public void init() {
        if (dialog != null) {
            return;
        }
        dialog = new Dialog(context);
        dialog.setCancelable(false);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        root.addView(new ProgressBar(context));
        progressText = new TextView(context);
        progressText.setText("正在下载...");
        progressText.setGravity(Gravity.CENTER);
        root.addView(progressText);
        cancelButton = new TextView(context);
        cancelButton.setText("取消");
        cancelButton.setGravity(Gravity.CENTER);
        cancelButton.setPadding(pad, pad, pad, 0);
        cancelButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onDismiss(DownloadDialog.this);
            } else {
                dismiss();
            }
        });
        root.addView(cancelButton);
        dialog.setContentView(root);
    }

    public void setCancelText(String text) {
        init();
        cancelButton.setText(text);
    }

    /** The progress shown, e.g. "已下载 40%". */
    public void setProgressText(String text) {
        init();
        progressText.setText(text);
    }

    public void show() {
        init();
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }
}
