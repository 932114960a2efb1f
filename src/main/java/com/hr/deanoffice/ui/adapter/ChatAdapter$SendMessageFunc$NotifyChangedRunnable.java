/*
 * Redraws the failed message's row from the UI thread, because RecyclerView change notifications
 * belong on the main thread.
 */
package com.hr.deanoffice.ui.adapter;

class ChatAdapter$SendMessageFunc$NotifyChangedRunnable implements Runnable {
  final ChatAdapter$SendMessageFunc parent;

  ChatAdapter$SendMessageFunc$NotifyChangedRunnable(ChatAdapter$SendMessageFunc parent) {
    this.parent = parent;
  }

  @Override
  public void run() {
    //刷新界面
    this.parent.adapter.notifyItemChanged(this.parent.position);

  }
}
