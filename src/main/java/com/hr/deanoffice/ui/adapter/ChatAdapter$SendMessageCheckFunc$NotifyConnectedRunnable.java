/*
 * Posted to the UI thread after a failed send, it asks the adapter to redraw the message's row at
 * the stored position.
 */
package com.hr.deanoffice.ui.adapter;

class ChatAdapter$SendMessageCheckFunc$NotifyConnectedRunnable implements Runnable {
  final ChatAdapter$SendMessageCheckFunc parent;

  ChatAdapter$SendMessageCheckFunc$NotifyConnectedRunnable(ChatAdapter$SendMessageCheckFunc parent) {
    this.parent = parent;
  }

  @Override
  public void run() {
    //刷新界面
    this.parent.adapter.notifyItemChanged(this.parent.position);

  }
}
