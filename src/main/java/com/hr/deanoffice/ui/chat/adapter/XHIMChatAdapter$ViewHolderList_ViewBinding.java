/*
 * Attaches every view of the ordinary chat row to a XHIMChatAdapter.ViewHolderList by resource id,
 * and releases them again on unbind. One row layout holds both a sender half ("from" views) and a
 * receiver half ("to" views), plus a shared time label, withdraw notice and select checkbox. The
 * adapter later shows one half and hides the other. The constructor must run before the adapter
 * reads any field, and unbind leaves every field null.
 */
package com.hr.deanoffice.ui.chat.adapter;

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

public class XHIMChatAdapter$ViewHolderList_ViewBinding implements Unbinder {
  /**
   * Holds the holder whose fields this binding fills; it is nulled by unbind so a second unbind
   * can be detected.
   */
  private XHIMChatAdapter.ViewHolderList target;

  /**
   * The lookups need a fully inflated item view as source. Any missing id, or a view whose class
   * does not match, fails here with the quoted field name in the message, before the adapter ever
   * binds data.
   */
  public XHIMChatAdapter$ViewHolderList_ViewBinding(XHIMChatAdapter.ViewHolderList target, View source) {
    this.target = target;

    // These views sit outside both halves and serve the whole row: the time label, the withdraw
    // notice that replaces a bubble, and the select checkbox.
    target.tvImTime = Utils.findRequiredViewAsType(source, R.id.tv_im_time, "field 'tvImTime'", TextView.class);
    target.tvImWithdrawInformation = Utils.findRequiredViewAsType(source, R.id.tv_im_withdraw_information, "field 'tvImWithdrawInformation'", TextView.class);
    target.cbImSelect = Utils.findRequiredViewAsType(source, R.id.cb_im_select, "field 'cbImSelect'", CheckBox.class);
    // The sender avatar must be declared as CircularImage in the layout for this cast to succeed;
    // the receiver avatar below has the same requirement.
    target.ivFromAvatar = Utils.findRequiredViewAsType(source, R.id.iv_from_avatar, "field 'ivFromAvatar'", CircularImage.class);
    target.pbFrom = Utils.findRequiredViewAsType(source, R.id.pb_from, "field 'pbFrom'", ProgressBar.class);
    target.llRootChatFrom = Utils.findRequiredViewAsType(source, R.id.ll_root_chat_from, "field 'llRootChatFrom'", LinearLayout.class);
    target.tvFromText = Utils.findRequiredViewAsType(source, R.id.tv_from_text, "field 'tvFromText'", TextView.class);
    // This container is cast to LinearLayout, matching the holder field's type, so the layout must
    // declare it as a LinearLayout or a subclass. The receiver's counterpart has the same
    // requirement.
    target.rlFromRecord = Utils.findRequiredViewAsType(source, R.id.rl_from_record, "field 'rlFromRecord'", LinearLayout.class);
    target.tvFromRecordDuration = Utils.findRequiredViewAsType(source, R.id.tv_from_record_duration, "field 'tvFromRecordDuration'", TextView.class);
    target.ivFromRecord = Utils.findRequiredViewAsType(source, R.id.iv_from_record, "field 'ivFromRecord'", ImageView.class);
    target.ivFromPic = Utils.findRequiredViewAsType(source, R.id.iv_from_pic, "field 'ivFromPic'", ImageView.class);
    target.ivFromFilePic = Utils.findRequiredViewAsType(source, R.id.iv_from_file_pic, "field 'ivFromFilePic'", ImageView.class);
    target.tvFromFileName = Utils.findRequiredViewAsType(source, R.id.tv_from_file_name, "field 'tvFromFileName'", TextView.class);
    target.tvFromFileSize = Utils.findRequiredViewAsType(source, R.id.tv_from_file_size, "field 'tvFromFileSize'", TextView.class);
    target.rlFromFile = Utils.findRequiredViewAsType(source, R.id.rl_from_file, "field 'rlFromFile'", RelativeLayout.class);
    // This frame and rlRootFrom are separate wrappers around the sender bubble; the adapter
    // toggles rlRootFrom to show or hide the whole sender half.
    target.flFrom = Utils.findRequiredViewAsType(source, R.id.fl_from, "field 'flFrom'", FrameLayout.class);
    target.tvFromFileRead = Utils.findRequiredViewAsType(source, R.id.tv_from_file_read, "field 'tvFromFileRead'", TextView.class);
    target.rlRootFrom = Utils.findRequiredViewAsType(source, R.id.rl_root_from, "field 'rlRootFrom'", RelativeLayout.class);
    // From here on the lookups fill the receiver half, which mirrors the sender half but adds the
    // sender's name label and lacks the progress bar and read label.
    target.ivToAvatar = Utils.findRequiredViewAsType(source, R.id.iv_to_avatar, "field 'ivToAvatar'", CircularImage.class);
    target.tvToName = Utils.findRequiredViewAsType(source, R.id.tv_to_name, "field 'tvToName'", TextView.class);
    target.llRootChatTo = Utils.findRequiredViewAsType(source, R.id.ll_root_chat_to, "field 'llRootChatTo'", LinearLayout.class);
    target.tvToText = Utils.findRequiredViewAsType(source, R.id.tv_to_text, "field 'tvToText'", TextView.class);
    target.rlToRecord = Utils.findRequiredViewAsType(source, R.id.rl_to_record, "field 'rlToRecord'", LinearLayout.class);
    target.tvToRecordDuration = Utils.findRequiredViewAsType(source, R.id.tv_to_record_duration, "field 'tvToRecordDuration'", TextView.class);
    target.ivToRecord = Utils.findRequiredViewAsType(source, R.id.iv_to_record, "field 'ivToRecord'", ImageView.class);
    target.ivToPic = Utils.findRequiredViewAsType(source, R.id.iv_to_pic, "field 'ivToPic'", ImageView.class);
    target.tvToFileName = Utils.findRequiredViewAsType(source, R.id.tv_to_file_name, "field 'tvToFileName'", TextView.class);
    target.tvToFileSize = Utils.findRequiredViewAsType(source, R.id.tv_to_file_size, "field 'tvToFileSize'", TextView.class);
    target.llToFile = Utils.findRequiredViewAsType(source, R.id.ll_to_file, "field 'llToFile'", LinearLayout.class);
    target.ivToFilePic = Utils.findRequiredViewAsType(source, R.id.iv_to_file_pic, "field 'ivToFilePic'", ImageView.class);
    target.rlToFile = Utils.findRequiredViewAsType(source, R.id.rl_to_file, "field 'rlToFile'", RelativeLayout.class);
    target.flTo = Utils.findRequiredViewAsType(source, R.id.fl_to, "field 'flTo'", FrameLayout.class);
    // The adapter hides rlRootTo on rows sent by the current user, so this lookup is what lets it
    // switch the receiver half off.
    target.rlRootTo = Utils.findRequiredViewAsType(source, R.id.rl_root_to, "field 'rlRootTo'", RelativeLayout.class);
    target.chatRoot = Utils.findRequiredViewAsType(source, R.id.chat_root, "field 'chatRoot'", LinearLayout.class);
    // These frames wrap the picture views; the adapter passes them to the image loader's display
    // options along with the picture itself.
    target.flFromPic = Utils.findRequiredViewAsType(source, R.id.fl_from_pic, "field 'flFromPic'", FrameLayout.class);
    target.flToPic = Utils.findRequiredViewAsType(source, R.id.fl_to_pic, "field 'flToPic'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    // Copies target into a local before clearing the field, so the nulling below still has a
    // reference to work on.
    XHIMChatAdapter.ViewHolderList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field first makes any later call fail at the check above instead of touching a
    // released holder.
    this.target = null;

    // Every bound field is nulled so the holder keeps no reference to the row's views after
    // unbind.
    target.tvImTime = null;
    target.tvImWithdrawInformation = null;
    target.cbImSelect = null;
    target.ivFromAvatar = null;
    target.pbFrom = null;
    target.llRootChatFrom = null;
    target.tvFromText = null;
    target.rlFromRecord = null;
    target.tvFromRecordDuration = null;
    target.ivFromRecord = null;
    target.ivFromPic = null;
    target.ivFromFilePic = null;
    target.tvFromFileName = null;
    target.tvFromFileSize = null;
    target.rlFromFile = null;
    target.flFrom = null;
    target.tvFromFileRead = null;
    target.rlRootFrom = null;
    target.ivToAvatar = null;
    target.tvToName = null;
    target.llRootChatTo = null;
    target.tvToText = null;
    target.rlToRecord = null;
    target.tvToRecordDuration = null;
    target.ivToRecord = null;
    target.ivToPic = null;
    target.tvToFileName = null;
    target.tvToFileSize = null;
    target.llToFile = null;
    target.ivToFilePic = null;
    target.rlToFile = null;
    target.flTo = null;
    target.rlRootTo = null;
    target.chatRoot = null;
    target.flFromPic = null;
    target.flToPic = null;
  }
}
