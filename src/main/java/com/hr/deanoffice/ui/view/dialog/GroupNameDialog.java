/*
 * Wraps one AlertDialog built up front with an EditText prefilled from name; show() and dismiss()
 * only forward to it. The confirm button trims the input and drops it when empty. Otherwise it
 * sends a rename request, and once that request delivers a result it passes the trimmed name, not
 * the server's reply, to the callback.
 */
package com.hr.deanoffice.ui.view.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.hr.deanoffice.net.request.TypedRequest;

import rx.functions.Action1;

/**
 * Renames a work group: asks for the new name (filled with the current one), sends it (endpoint
 * "groupRename": "roomId", "roomName") and, when the server took it, hands the new name to the
 * callback. An empty name sends nothing. Shown by {@link #show()}.
 */
public class GroupNameDialog {

    private final AlertDialog dialog;

    public GroupNameDialog(final Activity activity, String name, final String roomId, final Action1 callback) {
        final EditText input = new EditText(activity);
        input.setText(name);
        // Puts the cursor after the prefilled name.
        input.setSelection(input.getText().length());
        dialog = new AlertDialog.Builder(activity)
                .setTitle("修改群名称")
                .setView(input)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        // Trimming first means a whitespace-only entry such as "   " becomes empty
                        // and is dropped. The AlertDialog button still closes the dialog.
                        final String newName = input.getText().toString().trim();
                        if (TextUtils.isEmpty(newName)) {
                            return;
                        }
                        // The result string is ignored; only the fact that a result arrived
                        // triggers the callback.
                        new RenameRequest(activity, roomId, newName).execute(new Action1<String>() {
                            @Override
                            public void call(String result) {
                                if (callback != null) {
                                    // callback is a raw Action1, so this is an unchecked call that
                                    // receives a String.
                                    callback.call(newName);
                                }
                            }
                        });
                    }
                })
                .create();
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /**
     * Sends the room id and the new name as the two request parameters of the "groupRename"
     * request.
     */
    private static final class RenameRequest extends TypedRequest<String> {
        RenameRequest(Activity activity, String roomId, String roomName) {
            super(activity, "groupRename", String.class);
            param("roomId", roomId);
            param("roomName", roomName);
        }
    }
}
