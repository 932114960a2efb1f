package com.hr.deanoffice.ui.view.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.hr.deanoffice.ui.activity.AddFriendActivity;
import com.hr.deanoffice.ui.activity.GroupMemberAddActivity;
import com.hr.deanoffice.ui.activity.MyFriendActivity;

/**
 * The contacts tab's "+" menu, shown as soon as it is made: start a group chat (pick its members),
 * add a friend, or the friend list.
 */
public class MenuDialog {

    /** The contacts tab's menu. */
    public static final int TYPE_CONTACTS = 1;

    private final AlertDialog dialog;

    /**
     * @param type     {@link #TYPE_CONTACTS}
     * @param listener told which item was picked (0 group chat, 1 add friend, 2 friends); may be null
     */
    public MenuDialog(final Activity activity, int type, final DialogInterface.OnClickListener listener) {
        String[] items = {"发起群聊", "添加好友", "我的好友"};
        dialog = new AlertDialog.Builder(activity)
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        switch (which) {
                            case 0:
                                activity.startActivity(new Intent(activity, GroupMemberAddActivity.class)
                                        .putExtra("Chat", "GroupChat"));
                                break;
                            case 1:
                                activity.startActivity(new Intent(activity, AddFriendActivity.class));
                                break;
                            case 2:
                                activity.startActivity(new Intent(activity, MyFriendActivity.class));
                                break;
                            default:
                                break;
                        }
                        if (listener != null) {
                            listener.onClick(d, which);
                        }
                    }
                })
                .create();
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
