package com.hr.deanoffice.ui.view.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import rx.functions.Action0;

/**
 * A message with one button; the button closes the dialog and runs the confirm action. Set up by
 * chained calls, then {@link #show()}.
 */
public class MessageDialog {

    private final Context context;
    private CharSequence message;
    private CharSequence buttonText = "确定";
    private Action0 onConfirm;

    /** @param type the dialog's look; only the plain message (1) exists */
    public MessageDialog(Context context, int type) {
        this.context = context;
    }

    public MessageDialog setMessage(CharSequence message) {
        this.message = message;
        return this;
    }

    public MessageDialog setButtonText(CharSequence text) {
        this.buttonText = text;
        return this;
    }

    public MessageDialog setOnConfirmListener(Action0 action) {
        this.onConfirm = action;
        return this;
    }

    public void show() {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(buttonText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (onConfirm != null) {
                            onConfirm.call();
                        }
                    }
                })
                .show();
    }
}
