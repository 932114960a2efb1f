package com.hr.deanoffice.ui.chat.adapter;

import android.view.View;

import com.hr.deanoffice.bean.dbmodel.DBMsgTextDoInfo;
import com.hr.deanoffice.ui.chat.util.PermissionHelper;

/**
 * Click handler for a message bubble, holding the message, the side and the holder it was bound
 * with.
 */
class XHIMChatAdapter$MessageClickListener implements View.OnClickListener {
  final DBMsgTextDoInfo info;

  final boolean isFrom;

  final XHIMChatAdapter.ViewHolderList holder;

  final XHIMChatAdapter adapter;

  XHIMChatAdapter$MessageClickListener(XHIMChatAdapter adapter, DBMsgTextDoInfo info,
      boolean isFrom, XHIMChatAdapter.ViewHolderList holder) {
    this.adapter = adapter;
    this.info = info;
    this.isFrom = isFrom;
    this.holder = holder;
  }

  @Override
  public void onClick(View v) {
    // In select mode, taps do nothing. Otherwise content opens only through the callback, after
    // the permission request.
    if (adapter.selectMode) {
      return;
    }
    PermissionHelper.getInstance().requestPermission(new XHIMChatAdapter$MessageClickListener$ContentOpenCallback(this), adapter.activity);
  }
}
