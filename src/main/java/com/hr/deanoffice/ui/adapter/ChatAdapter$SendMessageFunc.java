/*
 * Sends a chat message's text through FriendManager when it reports a connection, and returns that
 * result. Otherwise it saves the message as failed with status "1", posts a row refresh to the UI
 * thread and returns false. It relies on FriendManager.isConnected alone and never checks the
 * connection object.
 */
package com.hr.deanoffice.ui.adapter;

import com.hr.deanoffice.entity.ChatMessage;
import com.hr.deanoffice.manager.FriendManager;
import com.hr.deanoffice.utils.MessageDao;

import rx.functions.Func1;

class ChatAdapter$SendMessageFunc implements Func1<String, Boolean> {
  final ChatAdapter adapter;

  final ChatMessage message;

  final int position;

  ChatAdapter$SendMessageFunc(ChatAdapter adapter, ChatMessage message, int position) {
    this.adapter = adapter;
    this.message = message;
    this.position = position;
  }
  @Override
  public Boolean call(String s) {

    if (FriendManager.getInstance().isConnected()) {
      return FriendManager.getInstance().sendMessage(s, message.getToUser());
    } else {
      this.message.setSendStatus("1");//发送失败
      MessageDao.getInstance().update(message);
      this.adapter.activity.runOnUiThread(new ChatAdapter$SendMessageFunc$NotifyChangedRunnable(this));

      return false;
    }

  }
}
