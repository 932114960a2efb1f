/*
 * Handles a tap on a chat bubble: unless the adapter is in select mode, it asks PermissionHelper
 * for permission against the adapter's activity and hands the result to an ItemActionCallback,
 * which reads this listener's fields.
 */
package com.hr.deanoffice.ui.chat.adapter;

import android.view.View;

import com.hr.deanoffice.bean.dbmodel.DBMsgTextDoInfo;
import com.hr.deanoffice.ui.chat.util.PermissionHelper;

class ChatItemClickListener implements View.OnClickListener {

    final DBMsgTextDoInfo info;
    final boolean fromSelf;
    final HIMChatAdapter.ViewHolderList holder;
    final HIMChatAdapter adapter;

    ChatItemClickListener(HIMChatAdapter adapter, DBMsgTextDoInfo info, boolean fromSelf, HIMChatAdapter.ViewHolderList holder) {
        this.adapter = adapter;
        this.info = info;
        this.fromSelf = fromSelf;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // Taps are ignored while selectMode is on, so checking rows cannot also play, preview or
        // open them.
        if (adapter.selectMode) return;
        PermissionHelper.getInstance().requestPermission(new ItemActionCallback(this), adapter.activity);
    }

}
