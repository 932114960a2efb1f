package com.hr.deanoffice.ui.view.dialog;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * Tells the user that a login was refused (wrong account, password or gesture). Shown as soon as
 * it is made; "确定" or a tap outside closes it and the user stays on the login screen.
 */
public class NoticeDialog extends AlertDialog {

    public NoticeDialog(Context context) {
        super(context);
        setTitle("提示");
        setMessage("账号或密码错误，请重新输入");
        setButton(BUTTON_POSITIVE, "确定", new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dismiss();
            }
        });
        setCanceledOnTouchOutside(true);
        show();
    }
}
