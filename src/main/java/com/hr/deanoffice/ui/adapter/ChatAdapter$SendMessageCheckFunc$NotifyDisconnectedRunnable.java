/*
 * Posted to the UI thread when no connection object exists, it redraws the failed message's row so
 * its new send status shows.
 */
package com.hr.deanoffice.ui.adapter;

class ChatAdapter$SendMessageCheckFunc$NotifyDisconnectedRunnable implements Runnable {
  final ChatAdapter$SendMessageCheckFunc parent;

  ChatAdapter$SendMessageCheckFunc$NotifyDisconnectedRunnable(ChatAdapter$SendMessageCheckFunc parent) {
    this.parent = parent;
  }

  @Override
  public void run() {
    //刷新界面
    this.parent.adapter.notifyItemChanged(this.parent.position);

  }
}
