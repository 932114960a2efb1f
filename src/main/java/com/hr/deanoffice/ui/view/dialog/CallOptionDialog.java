package com.hr.deanoffice.ui.view.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import rx.functions.Action1;

/**
 * The employee card's contact choice: the first button (1) calls the mobile number, the second
 * (2) opens the inner mail. The number is shown as the message; the call button only works when
 * the number can be dialled. Shown when made; the button texts can be changed afterwards.
 */
public class CallOptionDialog {

    private final AlertDialog dialog;

    public CallOptionDialog(Context context, String userId, boolean callable, final boolean dialable,
                            String number, final Action1 callback) {
        dialog = new AlertDialog.Builder(context)
                .setMessage(TextUtils.isEmpty(number) ? "" : number)
                .setPositiveButton("呼叫", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (callback != null && dialable) {
                            callback.call(1);
                        }
                    }
                })
                .setNegativeButton("发邮件", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (callback != null) {
                            callback.call(2);
                        }
                    }
                })
                .create();
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(callable && dialable);
    }

    public CallOptionDialog setFirstButtonText(String text) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setText(text);
        return this;
    }

    public CallOptionDialog setSecondButtonText(String text) {
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setText(text);
        return this;
    }
}
