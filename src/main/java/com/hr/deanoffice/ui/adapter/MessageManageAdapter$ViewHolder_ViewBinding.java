/*
 * Binds the message row holder's seven view fields from an inflated item view and nulls them on
 * unbind. The thumbnail id fills the field rl as an ImageView, and update_state is fetched as a
 * plain View with no cast. Every other lookup is cast to its field's type, and any missing id
 * throws.
 */
package com.hr.deanoffice.ui.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class MessageManageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MessageManageAdapter.ViewHolder target;

  public MessageManageAdapter$ViewHolder_ViewBinding(MessageManageAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.thumbnail, "field 'rl'", ImageView.class);
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.ivTop, "field 'ivTop'", ImageView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.updateState = Utils.findRequiredView(source, R.id.update_state, "field 'updateState'");
    target.fl_checkbox = Utils.findRequiredViewAsType(source, R.id.fl_checkbox, "field 'fl_checkbox'", FrameLayout.class);
    target.item_checkbox = Utils.findRequiredViewAsType(source, R.id.item_checkbox, "field 'item_checkbox'", CheckBox.class);
  }

  @Override
  public void unbind() {
    MessageManageAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, because the first call sets target to null before it clears the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.rl = null;
    target.ivTop = null;
    target.timeTv = null;
    target.updateState = null;
    target.fl_checkbox = null;
    target.item_checkbox = null;
  }
}
