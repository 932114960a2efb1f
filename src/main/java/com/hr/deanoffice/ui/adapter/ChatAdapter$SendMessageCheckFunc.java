/*
 * Sends one chat message's text through FriendManager when a connection object exists and reports
 * itself connected, and returns the send result. Otherwise it marks the message failed with status
 * "1", saves it through MessageDao and posts a row refresh to the UI thread, then returns false. A
 * missing connection and a closed one take the same steps.
 */
package com.hr.deanoffice.ui.adapter;

import com.hr.deanoffice.entity.ChatMessage;
import com.hr.deanoffice.manager.FriendManager;
import com.hr.deanoffice.utils.MessageDao;

import rx.functions.Func1;

class ChatAdapter$SendMessageCheckFunc implements Func1<String, Boolean> {
  final ChatAdapter adapter;

  final ChatMessage message;

  final int position;

  ChatAdapter$SendMessageCheckFunc(ChatAdapter adapter, ChatMessage message, int position) {
    this.adapter = adapter;
    this.message = message;
    this.position = position;
  }

  @Override
  public Boolean call(String s) {
    // The null check comes first so isConnected is never called on a missing connection.
    if (FriendManager.getInstance().connection != null) {
      if (FriendManager.getInstance().connection.isConnected()) {
        //服务端已经建立连接
        return FriendManager.getInstance().sendMessage(s, message.getToUser());
      } else {
        this.message.setSendStatus("1");//发送失败
        MessageDao.getInstance().update(message);
        adapter.activity.runOnUiThread(new ChatAdapter$SendMessageCheckFunc$NotifyConnectedRunnable(this));
      }
    } else {
      this.message.setSendStatus("1");//发送失败
      MessageDao.getInstance().update(message);
        this.adapter.activity.runOnUiThread(new ChatAdapter$SendMessageCheckFunc$NotifyDisconnectedRunnable(this));
    }
    return false;
  }
}
