package com.hr.deanoffice.ui.view.dialog;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import rx.functions.Action1;

/** The patient-details menu, shown when made: 1 the identity card, 2 the case details, 3 send the patient's details. */
public class DialogInquiryUtils {

    public DialogInquiryUtils(Activity activity, final Action1<Integer> callback) {
        new AlertDialog.Builder(activity)
                .setItems(new String[]{"身份证信息", "病情详情", "发送患者信息"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.call(which + 1);
                    }
                })
                .show();
    }
}
