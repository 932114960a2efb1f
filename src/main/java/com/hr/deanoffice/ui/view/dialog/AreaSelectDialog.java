package com.hr.deanoffice.ui.view.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.hr.deanoffice.bean.XCGardenAreaQueryRequestBean;
import com.hr.deanoffice.ui.chat.util.ResultCallback;

import java.util.List;

/**
 * The campus choice of the statistics screens: a list of the campuses' names, the selected one
 * checked, shown as soon as it is made. The tapped campus goes to the callback and the dialog
 * closes; cancelling hands over nothing.
 */
public class AreaSelectDialog {

    private final AlertDialog dialog;

    public AreaSelectDialog(Context context, final List<XCGardenAreaQueryRequestBean> areas,
                            final ResultCallback<XCGardenAreaQueryRequestBean> callback) {
        String[] names = new String[areas.size()];
        int checked = -1;
        for (int i = 0; i < names.length; i++) {
            XCGardenAreaQueryRequestBean area = areas.get(i);
            names[i] = area == null || area.getName() == null ? "" : area.getName();
            if (area != null && area.isSelect() && checked < 0) {
                checked = i;
            }
        }
        dialog = new AlertDialog.Builder(context)
                .setTitle("选择院区")
                .setSingleChoiceItems(names, checked, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        d.dismiss();
                        if (callback != null) {
                            callback.onResult(areas.get(which));
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .create();
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
