package com.hr.deanoffice.ui.view.dialog;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.hr.deanoffice.ui.chat.util.ResultCallback;

/**
 * The inquiry chat's menu, shown when made: 0 the patient's record, 1 the patient's details,
 * 2 the case record, 3 cancel the consultation (only while it waits, status 1).
 */
public class ChatActionDialog {

    public ChatActionDialog(Activity activity, int status, final ResultCallback<Integer> callback) {
        String[] items = status == 1
                ? new String[]{"患者档案", "患者信息", "病历记录", "取消问诊"}
                : new String[]{"患者档案", "患者信息", "病历记录"};
        new AlertDialog.Builder(activity)
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onResult(which);
                    }
                })
                .show();
    }
}
