package com.hr.deanoffice.ui.view.dialog;

import android.app.AlertDialog;
import android.content.Context;

/** A short notice with one "知道了" button. */
public class TipDialog {

    private final Context context;

    /** @param type the dialog's look; only the plain notice (1) exists */
    public TipDialog(Context context, int type) {
        this.context = context;
    }

    /** Shows the message at once. */
    public TipDialog(Context context, String message) {
        this(context, 1);
        show(message);
    }

    public void show(CharSequence message) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton("知道了", null)
                .show();
    }
}
