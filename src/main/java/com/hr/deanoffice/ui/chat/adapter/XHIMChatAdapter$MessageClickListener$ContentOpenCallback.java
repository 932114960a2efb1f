package com.hr.deanoffice.ui.chat.adapter;

import android.content.Intent;

import com.hr.deanoffice.ui.chat.activity.HIMPreviewActivity;
import com.hr.deanoffice.ui.chat.util.ChatHelper;
import com.hr.deanoffice.ui.chat.util.ResultCallback;
import com.hr.deanoffice.utils.StringUtils;

/**
 * Runs once the permission request reports back. Only a result of true opens anything; null and
 * false are ignored.
 */
class XHIMChatAdapter$MessageClickListener$ContentOpenCallback implements ResultCallback<Boolean> {
  final XHIMChatAdapter$MessageClickListener messageClickListener;

  XHIMChatAdapter$MessageClickListener$ContentOpenCallback(
      XHIMChatAdapter$MessageClickListener messageClickListener) {
    this.messageClickListener = messageClickListener;
  }

  @Override
  public void onResult(Boolean openable) {
    if (openable == null || !openable) {
      return;
    }
    // Voice (2) plays in the record icon of the side shown, image (3) opens the preview screen,
    // and file (4) opens by path. Other types do nothing.
    Integer msgTextContentType = messageClickListener.info.getMsgtext_content_type();
    switch (msgTextContentType) {
      case 2:
        if (messageClickListener.isFrom) {
          ChatHelper.getInstance().playRecord(messageClickListener.adapter.activity, messageClickListener.holder.ivFromRecord, StringUtils.nullToEmpty(messageClickListener.info.getMsgtext_file_path()), messageClickListener.info.getId(), messageClickListener.isFrom);
        } else {
          ChatHelper.getInstance().playRecord(messageClickListener.adapter.activity, messageClickListener.holder.ivToRecord, StringUtils.nullToEmpty(messageClickListener.info.getMsgtext_file_path()), messageClickListener.info.getId(), messageClickListener.isFrom);
        }
        break;
      case 3:
        Intent intent = new Intent(messageClickListener.adapter.activity, HIMPreviewActivity.class);
        intent.putExtra("preview_uuid", messageClickListener.info.getMsgtext_relation_uuid());
        intent.putExtra("preview_relation_account", messageClickListener.info.getMsgtext_relation_account());
        intent.putExtra("preview_chat_type", messageClickListener.info.getMsgtext_chat_type());
        messageClickListener.adapter.activity.startActivity(intent);
        break;
      case 4:
        ChatHelper.openFile(messageClickListener.adapter.activity, StringUtils.nullToEmpty(messageClickListener.info.getMsgtext_file_path()));
        break;
    }
  }
}
