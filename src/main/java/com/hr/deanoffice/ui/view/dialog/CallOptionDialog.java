package com.hr.deanoffice.ui.view.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.hr.deanoffice.bean.Child;
import com.hr.deanoffice.bean.M_employee;
import com.hr.deanoffice.manager.FriendManager;
import com.hr.deanoffice.ui.activity.ChatActivity;
import com.hr.deanoffice.utils.EmployeeDao;

import rx.functions.Action1;

/**
 * The employee card's choice for a colleague with a chat account. Its options name what is done
 * with each: "呼叫" (the number is the title; only when it can be dialled) answers the card 1,
 * "内部邮件" answers 2. The two buttons, named by the card (setFirstButtonText: 特别关注,
 * setSecondButtonText: 发消息), act on userId here: the first adds the colleague to the friend
 * list on the chat server, the second opens the chat with the colleague. Shown when made.
 */
public class CallOptionDialog {

    private final AlertDialog dialog;

    public CallOptionDialog(final Context context, final String userId, final boolean callable, final boolean dialable,
                            String number, final Action1 callback) {
        final M_employee employee = EmployeeDao.getInstance().findEmployee(userId);
        dialog = new AlertDialog.Builder(context)
                .setTitle(TextUtils.isEmpty(number) ? "" : number)
                .setItems(new String[]{"呼叫", "内部邮件"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (callback != null && (which == 1 || callable && dialable)) {
                            callback.call(which + 1);
                        }
                    }
                })
                .setPositiveButton("特别关注", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        final String name = employee == null ? null : employee.getEmployee_name();
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                FriendManager.getInstance().addFriend(userId, name, "特别关注");
                            }
                        }).start();
                    }
                })
                .setNegativeButton("发消息", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        Child child = new Child(employee == null ? userId : employee.getEmployee_jobno());
                        if (employee != null) {
                            child.setName(employee.getEmployee_name());
                            child.setRosterPhoto(employee.getEmployee_photo());
                        }
                        context.startActivity(new Intent(context, ChatActivity.class).putExtra("toUser", child));
                    }
                })
                .create();
        dialog.show();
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
