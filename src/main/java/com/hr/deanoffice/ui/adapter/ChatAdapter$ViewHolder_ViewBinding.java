/*
 * Binds the forty views of one ChatAdapter.ViewHolder to its fields by id, and unbind clears them.
 * One row layout carries both the From and To groups together with a time label, a
 * withdrawn-message label and selection checkboxes. So whatever kind of message a row shows, its
 * layout must contain every one of these ids.
 */
package com.hr.deanoffice.ui.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;
import com.hr.deanoffice.utils.CircularImage;

public class ChatAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChatAdapter.ViewHolder target;

  public ChatAdapter$ViewHolder_ViewBinding(ChatAdapter.ViewHolder target, View source) {
    this.target = target;

    // Every lookup is required. A missing id, or a view of another class, makes the constructor
    // throw with the field named in the message, so layout edits must keep all forty ids and view
    // types in step with this list.
    target.chatTimeTv = Utils.findRequiredViewAsType(source, R.id.chatTimeTv, "field 'chatTimeTv'", TextView.class);
    // chatToIcon and chatFromIcon are bound as TextViews, and the round images are separate
    // CircularImage fields further down. If either view's type changes in the layout, the class
    // argument here must change as well.
    target.chatToIcon = Utils.findRequiredViewAsType(source, R.id.chatToIcon, "field 'chatToIcon'", TextView.class);
    target.chatToNameTv = Utils.findRequiredViewAsType(source, R.id.chatToNameTv, "field 'chatToNameTv'", TextView.class);
    target.chatToContentTv = Utils.findRequiredViewAsType(source, R.id.chatToContentTv, "field 'chatToContentTv'", TextView.class);
    target.chatToLl = Utils.findRequiredViewAsType(source, R.id.chatToLl, "field 'chatToLl'", LinearLayout.class);
    target.chatFromIcon = Utils.findRequiredViewAsType(source, R.id.chatFromIcon, "field 'chatFromIcon'", TextView.class);
    target.chatFromRl = Utils.findRequiredViewAsType(source, R.id.chatFromRl, "field 'chatFromRl'", RelativeLayout.class);
    target.chatRl = Utils.findRequiredViewAsType(source, R.id.chatRl, "field 'chatRl'", RelativeLayout.class);
    target.chatFromReadTv = Utils.findRequiredViewAsType(source, R.id.chatFromReadTv, "field 'chatFromReadTv'", TextView.class);
    target.withdraw_message_tv = Utils.findRequiredViewAsType(source, R.id.withdraw_message_tv, "field 'withdraw_message_tv'", TextView.class);
    target.chatToTextLl = Utils.findRequiredViewAsType(source, R.id.chatToTextLl, "field 'chatToTextLl'", LinearLayout.class);
    // The To side's voice and picture views are ImageViews, and the From side has a matching pair
    // below. Each side's picture also has a FrameLayout, bound as the last two fields.
    target.chatToRecordVoiceIv = Utils.findRequiredViewAsType(source, R.id.chatToRecordVoiceIv, "field 'chatToRecordVoiceIv'", ImageView.class);
    target.chatToPictureIv = Utils.findRequiredViewAsType(source, R.id.chatToPictureIv, "field 'chatToPictureIv'", ImageView.class);
    target.chatFromContentTv = Utils.findRequiredViewAsType(source, R.id.chatFromContentTv, "field 'chatFromContentTv'", TextView.class);
    target.chatFromRecordVoiceIv = Utils.findRequiredViewAsType(source, R.id.chatFromRecordVoiceIv, "field 'chatFromRecordVoiceIv'", ImageView.class);
    target.chatFromPictureIv = Utils.findRequiredViewAsType(source, R.id.chatFromPictureIv, "field 'chatFromPictureIv'", ImageView.class);
    target.chatRoot = Utils.findRequiredViewAsType(source, R.id.chatRoot, "field 'chatRoot'", LinearLayout.class);
    // CircularImage is this app's own view class, so the layout must use exactly that class for
    // these two ids or the typed lookup fails.
    target.chatToIconCircle = Utils.findRequiredViewAsType(source, R.id.chatToIconCircle, "field 'chatToIconCircle'", CircularImage.class);
    target.chatFromIconCircle = Utils.findRequiredViewAsType(source, R.id.chatFromIconCircle, "field 'chatFromIconCircle'", CircularImage.class);
    // The From side has three ProgressBar and failure-icon pairs: this one, the picture pair right
    // after it, and the file pair further down.
    target.chatFromProgressBar = Utils.findRequiredViewAsType(source, R.id.chatFromProgressBar, "field 'chatFromProgressBar'", ProgressBar.class);
    target.chatFromSendFailure = Utils.findRequiredViewAsType(source, R.id.chatFromSendFailure, "field 'chatFromSendFailure'", ImageView.class);
    target.chatFromPicProgressBar = Utils.findRequiredViewAsType(source, R.id.chatFromPicProgressBar, "field 'chatFromPicProgressBar'", ProgressBar.class);
    target.chatFromSendPicFailure = Utils.findRequiredViewAsType(source, R.id.chatFromSendPicFailure, "field 'chatFromSendPicFailure'", ImageView.class);
    // File rows: each side binds a RelativeLayout container, a picture ImageView, and size and
    // name TextViews.
    target.chatFromFileRl = Utils.findRequiredViewAsType(source, R.id.chatFromFileRl, "field 'chatFromFileRl'", RelativeLayout.class);
    target.chatFromFilePictureIv = Utils.findRequiredViewAsType(source, R.id.chatFromFilePictureIv, "field 'chatFromFilePictureIv'", ImageView.class);
    target.chatFromFileSize = Utils.findRequiredViewAsType(source, R.id.chatFromFileSize, "field 'chatFromFileSize'", TextView.class);
    target.chatFromFileName = Utils.findRequiredViewAsType(source, R.id.chatFromFileName, "field 'chatFromFileName'", TextView.class);
    target.chatToFileRl = Utils.findRequiredViewAsType(source, R.id.chatToFileRl, "field 'chatToFileRl'", RelativeLayout.class);
    target.chatToFilePictureIv = Utils.findRequiredViewAsType(source, R.id.chatToFilePictureIv, "field 'chatToFilePictureIv'", ImageView.class);
    target.chatToFileSize = Utils.findRequiredViewAsType(source, R.id.chatToFileSize, "field 'chatToFileSize'", TextView.class);
    target.chatToFileName = Utils.findRequiredViewAsType(source, R.id.chatToFileName, "field 'chatToFileName'", TextView.class);
    target.chatFromFileProgressbar = Utils.findRequiredViewAsType(source, R.id.chatFromFileProgressbar, "field 'chatFromFileProgressbar'", ProgressBar.class);
    target.chatFromSendFileFailure = Utils.findRequiredViewAsType(source, R.id.chatFromSendFileFailure, "field 'chatFromSendFileFailure'", ImageView.class);
    target.chatToName = Utils.findRequiredViewAsType(source, R.id.chatToName, "field 'chatToName'", TextView.class);
    // Each side gets a RelativeLayout and a CheckBox for selection; these are the only checkable
    // views in this binding.
    target.select_from_item_rl = Utils.findRequiredViewAsType(source, R.id.select_from_item_rl, "field 'select_from_item_rl'", RelativeLayout.class);
    target.select_from_item_cb = Utils.findRequiredViewAsType(source, R.id.select_from_item_cb, "field 'select_from_item_cb'", CheckBox.class);
    target.select_to_item_rl = Utils.findRequiredViewAsType(source, R.id.select_to_item_rl, "field 'select_to_item_rl'", RelativeLayout.class);
    target.select_to_item_cb = Utils.findRequiredViewAsType(source, R.id.select_to_item_cb, "field 'select_to_item_cb'", CheckBox.class);
    target.chatToPictureFl = Utils.findRequiredViewAsType(source, R.id.chatToPictureFl, "field 'chatToPictureFl'", FrameLayout.class);
    target.chatFromPictureFl = Utils.findRequiredViewAsType(source, R.id.chatFromPictureFl, "field 'chatFromPictureFl'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    // Copying target into a local lets the method null the holder's views after this.target has
    // been cleared.
    ChatAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding may be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same forty fields in the same order the constructor set them, so the holder no
    // longer keeps the row's views. A field added above needs a matching line here.
    target.chatTimeTv = null;
    target.chatToIcon = null;
    target.chatToNameTv = null;
    target.chatToContentTv = null;
    target.chatToLl = null;
    target.chatFromIcon = null;
    target.chatFromRl = null;
    target.chatRl = null;
    target.chatFromReadTv = null;
    target.withdraw_message_tv = null;
    target.chatToTextLl = null;
    target.chatToRecordVoiceIv = null;
    target.chatToPictureIv = null;
    target.chatFromContentTv = null;
    target.chatFromRecordVoiceIv = null;
    target.chatFromPictureIv = null;
    target.chatRoot = null;
    target.chatToIconCircle = null;
    target.chatFromIconCircle = null;
    target.chatFromProgressBar = null;
    target.chatFromSendFailure = null;
    target.chatFromPicProgressBar = null;
    target.chatFromSendPicFailure = null;
    target.chatFromFileRl = null;
    target.chatFromFilePictureIv = null;
    target.chatFromFileSize = null;
    target.chatFromFileName = null;
    target.chatToFileRl = null;
    target.chatToFilePictureIv = null;
    target.chatToFileSize = null;
    target.chatToFileName = null;
    target.chatFromFileProgressbar = null;
    target.chatFromSendFileFailure = null;
    target.chatToName = null;
    target.select_from_item_rl = null;
    target.select_from_item_cb = null;
    target.select_to_item_rl = null;
    target.select_to_item_cb = null;
    target.chatToPictureFl = null;
    target.chatFromPictureFl = null;
  }
}
