package com.hr.deanoffice.ui.view.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import java.util.List;

import rx.functions.Action0;

/**
 * The notes a user must accept before applying for a meeting, shown at once: "同意" closes the
 * dialog, "不同意" closes it and runs the decline action (the screen closes).
 */
public class DialogMeetingTipsUtils {

    public DialogMeetingTipsUtils(Context context, List<String> tips, final Action0 onDecline) {
        new AlertDialog.Builder(context)
                .setTitle("会议室使用须知")
                .setMessage(TextUtils.join("\n", tips))
                .setCancelable(false)
                .setPositiveButton("同意", null)
                .setNegativeButton("不同意", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (onDecline != null) {
                            onDecline.call();
                        }
                    }
                })
                .show();
    }
}
