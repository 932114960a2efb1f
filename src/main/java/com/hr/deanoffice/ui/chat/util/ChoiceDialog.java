package com.hr.deanoffice.ui.chat.util;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * A yes/no question (type 1: e.g. "send again?"): the callback gets "true" for yes and "false"
 * for no.
 */
public class ChoiceDialog {

    private final Activity activity;
    private final ResultCallback<String> callback;

    public ChoiceDialog(Activity activity, int type, ResultCallback<String> callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public void show(String message) {
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onResult("false");
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onResult("true");
                    }
                })
                .show();
    }
}
