package com.hr.deanoffice.ui.xsmodule.xifamily;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.hr.deanoffice.ui.chat.util.ResultCallback;

/**
 * The family-doctor chat's menu: 0 the patient's record, 1 the patient's details, 2 the case
 * record, 3 the chat history (showEnabled) or ending the consultation (showDisabled).
 */
public class FamilyDoctorMenu {

    private final Activity activity;
    private final int status;
    private final ResultCallback<Integer> callback;

    public FamilyDoctorMenu(Activity activity, int status, ResultCallback<Integer> callback) {
        this.activity = activity;
        this.status = status;
        this.callback = callback;
    }

    private void show(String last) {
        new AlertDialog.Builder(activity)
                .setItems(new String[]{"患者档案", "患者信息", "病历记录", last}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onResult(which);
                    }
                })
                .show();
    }

    /** While the patient can still write: the last item is the chat history. */
    public void showEnabled() {
        show("聊天记录");
    }

    /** Otherwise: the last item ends the consultation. */
    public void showDisabled() {
        show("结束咨询");
    }
}
