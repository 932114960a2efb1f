/*
 * Binds every view that ViewHolderList uses for an ordinary chat row, and unbinds them again. The
 * constructor resolves each id inside the inflated row and stores the view in the matching holder
 * field. It covers the own-message ("From") widgets, the other-party ("To") widgets, and the
 * shared time label, withdraw notice, checkbox and root. unbind reverses this once and leaves
 * every listed field null.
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

public class HIMChatAdapter$ViewHolderList_ViewBinding implements Unbinder {
  private HIMChatAdapter.ViewHolderList target;

  /**
   * Runs when ViewHolderList's constructor calls ButterKnife.bind. Every lookup is required, so a
   * row layout that lacks one of these ids, or holds it as another view type, throws here rather
   * than leaving a null field for the adapter to hit later.
   */
  public HIMChatAdapter$ViewHolderList_ViewBinding(HIMChatAdapter.ViewHolderList target, View source) {
    this.target = target;

    // tvImTime, tvImWithdrawInformation and cbImSelect serve both sides. The adapter toggles
    // cbImSelect with selectMode and shows the withdraw notice in place of a withdrawn bubble.
    target.tvImTime = Utils.findRequiredViewAsType(source, R.id.tvImTime, "field 'tvImTime'", TextView.class);
    target.tvImWithdrawInformation = Utils.findRequiredViewAsType(source, R.id.tvImWithdrawInformation, "field 'tvImWithdrawInformation'", TextView.class);
    target.cbImSelect = Utils.findRequiredViewAsType(source, R.id.cbImSelect, "field 'cbImSelect'", CheckBox.class);
    // CircularImage is the app's avatar view; both avatars are filled by ImageLoader.loadAvatar in
    // the adapter.
    target.ivFromAvatar = Utils.findRequiredViewAsType(source, R.id.ivFromAvatar, "field 'ivFromAvatar'", CircularImage.class);
    // pbFrom shows send state for own messages only; setProgressStyle sets its visibility and
    // drawable per state.
    target.pbFrom = Utils.findRequiredViewAsType(source, R.id.pbFrom, "field 'pbFrom'", ProgressBar.class);
    // llRootChatFrom is the own-message bubble that receives the tap, long-press and touch
    // listeners.
    target.llRootChatFrom = Utils.findRequiredViewAsType(source, R.id.llRootChatFrom, "field 'llRootChatFrom'", LinearLayout.class);
    target.tvFromText = Utils.findRequiredViewAsType(source, R.id.tvFromText, "field 'tvFromText'", TextView.class);
    // rlFromRecord and rlToRecord are bound as LinearLayout to match the holder's field types;
    // bindContent takes them as plain View.
    target.rlFromRecord = Utils.findRequiredViewAsType(source, R.id.rlFromRecord, "field 'rlFromRecord'", LinearLayout.class);
    target.tvFromRecordDuration = Utils.findRequiredViewAsType(source, R.id.tvFromRecordDuration, "field 'tvFromRecordDuration'", TextView.class);
    target.ivFromRecord = Utils.findRequiredViewAsType(source, R.id.ivFromRecord, "field 'ivFromRecord'", ImageView.class);
    target.ivFromPic = Utils.findRequiredViewAsType(source, R.id.ivFromPic, "field 'ivFromPic'", ImageView.class);
    target.ivFromFilePic = Utils.findRequiredViewAsType(source, R.id.ivFromFilePic, "field 'ivFromFilePic'", ImageView.class);
    target.tvFromFileName = Utils.findRequiredViewAsType(source, R.id.tvFromFileName, "field 'tvFromFileName'", TextView.class);
    target.tvFromFileSize = Utils.findRequiredViewAsType(source, R.id.tvFromFileSize, "field 'tvFromFileSize'", TextView.class);
    target.rlFromFile = Utils.findRequiredViewAsType(source, R.id.rlFromFile, "field 'rlFromFile'", RelativeLayout.class);
    target.flFrom = Utils.findRequiredViewAsType(source, R.id.flFrom, "field 'flFrom'", FrameLayout.class);
    // tvFromFileRead is the read/unread label, shown only when ChatHelper reports that read state
    // should be displayed.
    target.tvFromFileRead = Utils.findRequiredViewAsType(source, R.id.tvFromFileRead, "field 'tvFromFileRead'", TextView.class);
    // rlRootFrom and rlRootTo are the whole own and other-party sides; the adapter hides one or
    // both depending on the sender and on withdrawal.
    target.rlRootFrom = Utils.findRequiredViewAsType(source, R.id.rlRootFrom, "field 'rlRootFrom'", RelativeLayout.class);
    target.ivToAvatar = Utils.findRequiredViewAsType(source, R.id.ivToAvatar, "field 'ivToAvatar'", CircularImage.class);
    target.tvToName = Utils.findRequiredViewAsType(source, R.id.tvToName, "field 'tvToName'", TextView.class);
    target.llRootChatTo = Utils.findRequiredViewAsType(source, R.id.llRootChatTo, "field 'llRootChatTo'", LinearLayout.class);
    target.tvToText = Utils.findRequiredViewAsType(source, R.id.tvToText, "field 'tvToText'", TextView.class);
    target.rlToRecord = Utils.findRequiredViewAsType(source, R.id.rlToRecord, "field 'rlToRecord'", LinearLayout.class);
    target.tvToRecordDuration = Utils.findRequiredViewAsType(source, R.id.tvToRecordDuration, "field 'tvToRecordDuration'", TextView.class);
    target.ivToRecord = Utils.findRequiredViewAsType(source, R.id.ivToRecord, "field 'ivToRecord'", ImageView.class);
    target.ivToPic = Utils.findRequiredViewAsType(source, R.id.ivToPic, "field 'ivToPic'", ImageView.class);
    target.tvToFileName = Utils.findRequiredViewAsType(source, R.id.tvToFileName, "field 'tvToFileName'", TextView.class);
    target.tvToFileSize = Utils.findRequiredViewAsType(source, R.id.tvToFileSize, "field 'tvToFileSize'", TextView.class);
    target.llToFile = Utils.findRequiredViewAsType(source, R.id.llToFile, "field 'llToFile'", LinearLayout.class);
    target.ivToFilePic = Utils.findRequiredViewAsType(source, R.id.ivToFilePic, "field 'ivToFilePic'", ImageView.class);
    target.rlToFile = Utils.findRequiredViewAsType(source, R.id.rlToFile, "field 'rlToFile'", RelativeLayout.class);
    target.flTo = Utils.findRequiredViewAsType(source, R.id.flTo, "field 'flTo'", FrameLayout.class);
    target.rlRootTo = Utils.findRequiredViewAsType(source, R.id.rlRootTo, "field 'rlRootTo'", RelativeLayout.class);
    target.chatRoot = Utils.findRequiredViewAsType(source, R.id.chatRoot, "field 'chatRoot'", LinearLayout.class);
    // flFromPic and flToPic wrap the picture views; bindContent passes them to buildDisplayOptions
    // to size the loaded image.
    target.flFromPic = Utils.findRequiredViewAsType(source, R.id.flFromPic, "field 'flFromPic'", FrameLayout.class);
    target.flToPic = Utils.findRequiredViewAsType(source, R.id.flToPic, "field 'flToPic'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    // target is copied to a local before the field is cleared, so the nulling below can proceed
    // while any later unbind sees null and throws.
    HIMChatAdapter.ViewHolderList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the holder's references to the row's views once unbinding is done.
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
