/*
 * Connects every view of a chat message row to the holder's fields by id and disconnects them
 * again. The row carries two mirrored sides, the receive side and the send side, each with avatar,
 * text, radio image, picture, progress frame, file card and selection checkbox, plus a shared time
 * label. The constructor throws if any id is absent or its view has the wrong class. unbind sets
 * every field to null and refuses to run twice.
 */
package com.hr.deanoffice.ui.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class GroupMessageHolder_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; null afterwards marks the bindings as released.
   */
  private GroupMessageHolder holder;

  public GroupMessageHolder_ViewBinding(GroupMessageHolder holder, View source) {
    this.holder = holder;

    // Each lookup checks both presence and class, so a layout whose chat_receive_user_icon is a
    // plain ImageView fails here because the field expects CircleImageView.
    holder.mMessageTimeTv = Utils.findRequiredViewAsType(source, R.id.msg_item_time_text, "field 'mMessageTimeTv'", TextView.class);
    // Receive side: avatar, nickname, text, radio image, picture, its layout, image progress frame
    // and file icon.
    holder.mOtherAvterImg = Utils.findRequiredViewAsType(source, R.id.chat_receive_user_icon, "field 'mOtherAvterImg'", CircleImageView.class);
    holder.mOtherAvterTv = Utils.findRequiredViewAsType(source, R.id.chat_item_nick, "field 'mOtherAvterTv'", TextView.class);
    holder.mOtherTextMessage = Utils.findRequiredViewAsType(source, R.id.chat_receive_content_text, "field 'mOtherTextMessage'", TextView.class);
    holder.mOtherRadioImg = Utils.findRequiredViewAsType(source, R.id.chat_receive_content_radio, "field 'mOtherRadioImg'", ImageView.class);
    holder.mOtherChatPic = Utils.findRequiredViewAsType(source, R.id.chat_receive_content_image, "field 'mOtherChatPic'", ImageView.class);
    holder.mOtherChatlayout = Utils.findRequiredViewAsType(source, R.id.chat_receive_content, "field 'mOtherChatlayout'", RelativeLayout.class);
    holder.mOtherWaitLoadImg = Utils.findRequiredViewAsType(source, R.id.other_img_progress, "field 'mOtherWaitLoadImg'", FrameLayout.class);
    holder.mOtherFile = Utils.findRequiredViewAsType(source, R.id.receive_file, "field 'mOtherFile'", ImageView.class);
    // Send side, mirroring the receive side; mMyAvterTv takes its view from the chat_item_my_time
    // id.
    holder.mMyAvterImg = Utils.findRequiredViewAsType(source, R.id.chat_send_user_icon, "field 'mMyAvterImg'", CircleImageView.class);
    holder.mMyAvterTv = Utils.findRequiredViewAsType(source, R.id.chat_item_my_time, "field 'mMyAvterTv'", TextView.class);
    holder.mMyTextMessage = Utils.findRequiredViewAsType(source, R.id.chat_send_content_text, "field 'mMyTextMessage'", TextView.class);
    holder.mMyRadioImg = Utils.findRequiredViewAsType(source, R.id.chat_send_content_radio, "field 'mMyRadioImg'", ImageView.class);
    holder.mMychatPic = Utils.findRequiredViewAsType(source, R.id.chat_send_content_image, "field 'mMychatPic'", ImageView.class);
    holder.mMyChatLayout = Utils.findRequiredViewAsType(source, R.id.chat_send_content, "field 'mMyChatLayout'", RelativeLayout.class);
    // Send-status views: mWaitSendView is looked up untyped as a plain View, while the failure
    // marker must be an ImageView.
    holder.mWaitSendView = Utils.findRequiredView(source, R.id.msg_status, "field 'mWaitSendView'");
    holder.mMessageSendFail = Utils.findRequiredViewAsType(source, R.id.msg_item_fail, "field 'mMessageSendFail'", ImageView.class);
    holder.mWaitLoadImg = Utils.findRequiredViewAsType(source, R.id.chat_item_send_img_progress, "field 'mWaitLoadImg'", FrameLayout.class);
    holder.mFileImg = Utils.findRequiredViewAsType(source, R.id.send_file, "field 'mFileImg'", ImageView.class);
    holder.chatOtherTv = Utils.findRequiredViewAsType(source, R.id.chat_other_tv, "field 'chatOtherTv'", TextView.class);
    // One avatar frame per side, each required to be a FrameLayout.
    holder.avterFrame = Utils.findRequiredViewAsType(source, R.id.avter_frame, "field 'avterFrame'", FrameLayout.class);
    holder.myAvterFrame = Utils.findRequiredViewAsType(source, R.id.my_avter_frame, "field 'myAvterFrame'", FrameLayout.class);
    // Selection controls per side: a RelativeLayout container and its CheckBox.
    holder.select_other_item_rl = Utils.findRequiredViewAsType(source, R.id.select_other_item_rl, "field 'select_other_item_rl'", RelativeLayout.class);
    holder.select_other_item_cb = Utils.findRequiredViewAsType(source, R.id.select_other_item_cb, "field 'select_other_item_cb'", CheckBox.class);
    holder.select_my_item_rl = Utils.findRequiredViewAsType(source, R.id.select_my_item_rl, "field 'select_my_item_rl'", RelativeLayout.class);
    holder.select_my_item_cb = Utils.findRequiredViewAsType(source, R.id.select_my_item_cb, "field 'select_my_item_cb'", CheckBox.class);
    // File cards per side with container, picture, size and name; all are required, so every
    // layout passed here must contain both sides' file views even when a row shows only text.
    holder.chatFromFileRl = Utils.findRequiredViewAsType(source, R.id.chat_from_file_rl, "field 'chatFromFileRl'", RelativeLayout.class);
    holder.chatFromFilePictureIv = Utils.findRequiredViewAsType(source, R.id.chat_from_file_picture_iv, "field 'chatFromFilePictureIv'", ImageView.class);
    holder.chatFromFileSize = Utils.findRequiredViewAsType(source, R.id.chat_from_file_size, "field 'chatFromFileSize'", TextView.class);
    holder.chatFromFileName = Utils.findRequiredViewAsType(source, R.id.chat_from_file_name, "field 'chatFromFileName'", TextView.class);
    holder.chatToFileRl = Utils.findRequiredViewAsType(source, R.id.chat_to_file_rl, "field 'chatToFileRl'", RelativeLayout.class);
    holder.chatToFilePictureIv = Utils.findRequiredViewAsType(source, R.id.chat_to_file_picture_iv, "field 'chatToFilePictureIv'", ImageView.class);
    holder.chatToFileSize = Utils.findRequiredViewAsType(source, R.id.chat_to_file_size, "field 'chatToFileSize'", TextView.class);
    holder.chatToFileName = Utils.findRequiredViewAsType(source, R.id.chat_to_file_name, "field 'chatToFileName'", TextView.class);
  }

  @Override
  public void unbind() {
    GroupMessageHolder holder = this.holder;
    // Throws on a second call because the first call already nulled this.holder.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    // Clears the fields in the order they were bound, so the holder no longer refers to the row's
    // views.
    holder.mMessageTimeTv = null;
    holder.mOtherAvterImg = null;
    holder.mOtherAvterTv = null;
    holder.mOtherTextMessage = null;
    holder.mOtherRadioImg = null;
    holder.mOtherChatPic = null;
    holder.mOtherChatlayout = null;
    holder.mOtherWaitLoadImg = null;
    holder.mOtherFile = null;
    holder.mMyAvterImg = null;
    holder.mMyAvterTv = null;
    holder.mMyTextMessage = null;
    holder.mMyRadioImg = null;
    holder.mMychatPic = null;
    holder.mMyChatLayout = null;
    holder.mWaitSendView = null;
    holder.mMessageSendFail = null;
    holder.mWaitLoadImg = null;
    holder.mFileImg = null;
    holder.chatOtherTv = null;
    holder.avterFrame = null;
    holder.myAvterFrame = null;
    holder.select_other_item_rl = null;
    holder.select_other_item_cb = null;
    holder.select_my_item_rl = null;
    holder.select_my_item_cb = null;
    holder.chatFromFileRl = null;
    holder.chatFromFilePictureIv = null;
    holder.chatFromFileSize = null;
    holder.chatFromFileName = null;
    holder.chatToFileRl = null;
    holder.chatToFilePictureIv = null;
    holder.chatToFileSize = null;
    holder.chatToFileName = null;
  }
}
