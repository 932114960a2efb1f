package com.hr.deanoffice.ui.xsmodule.xdfovisystem;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;

import com.hr.deanoffice.bean.XCGardenAreaQueryRequestBean;
import com.hr.deanoffice.ui.chat.util.ResultCallback;

import java.util.List;

/**
 * The status choice of the follow-up lists (not started, under way, ended...): a list dropped
 * below the title, shown as soon as it is made. The tapped status goes to the callback; the title's
 * arrow icon points up while the list is open.
 */
public class FollowVisitStatusPopup {

    private final ListPopupWindow popup;

    public FollowVisitStatusPopup(Context context, final List<XCGardenAreaQueryRequestBean> statuses,
                                  final View arrow, final ResultCallback<XCGardenAreaQueryRequestBean> callback) {
        String[] names = new String[statuses.size()];
        for (int i = 0; i < names.length; i++) {
            XCGardenAreaQueryRequestBean status = statuses.get(i);
            names[i] = status == null || status.getName() == null ? "" : status.getName();
        }
        popup = new ListPopupWindow(context);
        popup.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, names));
        popup.setAnchorView(arrow);
        popup.setModal(true);
        popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                popup.dismiss();
                if (callback != null) {
                    callback.onResult(statuses.get(position));
                }
            }
        });
        popup.setOnDismissListener(new android.widget.PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                arrow.setRotation(0);
            }
        });
        arrow.setRotation(180);
        popup.show();
    }
}
