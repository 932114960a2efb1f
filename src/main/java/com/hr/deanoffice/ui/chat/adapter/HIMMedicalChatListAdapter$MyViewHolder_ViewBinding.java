/*
 * Binds the view fields of HIMMedicalChatListAdapter.MyViewHolder to the widgets of one inflated
 * row, and later clears them. The constructor looks up each id under source and stores the widget
 * in the holder. unbind() nulls the same fields and can run only once per binding object.
 */
package com.hr.deanoffice.ui.chat.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;
import com.hr.deanoffice.utils.CircularImage;

public class HIMMedicalChatListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills. unbind() sets it to null, which is how a second unbind
   * call is detected.
   */
  private HIMMedicalChatListAdapter.MyViewHolder target;

  public HIMMedicalChatListAdapter$MyViewHolder_ViewBinding(HIMMedicalChatListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup needs the id to exist under source and the widget to have the given class. The
    // quoted field name goes into the error raised otherwise, so the row layout must carry every
    // one of these ids.
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.selectItemRl = Utils.findRequiredViewAsType(source, R.id.select_item_rl, "field 'selectItemRl'", RelativeLayout.class);
    target.selectItemCb = Utils.findRequiredViewAsType(source, R.id.select_item_cb, "field 'selectItemCb'", CheckBox.class);
    target.iconIv = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'iconIv'", CircularImage.class);
    target.textView_image_top = Utils.findRequiredViewAsType(source, R.id.textView_image_top, "field 'textView_image_top'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.chatSendFailure = Utils.findRequiredViewAsType(source, R.id.chat_send_failure, "field 'chatSendFailure'", ImageView.class);
    target.messageTv = Utils.findRequiredViewAsType(source, R.id.message_tv, "field 'messageTv'", TextView.class);
    // update_state is kept as a plain View, so only its presence is checked, not its widget class.
    target.update_state = Utils.findRequiredView(source, R.id.update_state, "field 'update_state'");
    target.tvDraftText = Utils.findRequiredViewAsType(source, R.id.tv_draft_text, "field 'tvDraftText'", TextView.class);
  }

  @Override
  public void unbind() {
    HIMMedicalChatListAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The holder reference is dropped before the fields are cleared. A repeated call then fails at
    // the null check instead of clearing twice.
    this.target = null;

    target.rl = null;
    target.selectItemRl = null;
    target.selectItemCb = null;
    target.iconIv = null;
    target.textView_image_top = null;
    target.nameTv = null;
    target.timeTv = null;
    target.chatSendFailure = null;
    target.messageTv = null;
    target.update_state = null;
    target.tvDraftText = null;
  }
}
