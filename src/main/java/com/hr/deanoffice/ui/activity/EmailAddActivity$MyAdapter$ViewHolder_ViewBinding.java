/*
 * Fills the five view fields of the email list's row holder from its item view, and clears them
 * again on unbind. No listeners are attached, so unbind only nulls the fields. A second unbind
 * call throws IllegalStateException.
 */
package com.hr.deanoffice.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class EmailAddActivity$MyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EmailAddActivity.MyAdapter.ViewHolder target;

  public EmailAddActivity$MyAdapter$ViewHolder_ViewBinding(
      EmailAddActivity.MyAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the row layout has no view with this id or the view
    // is of another type.
    target.letterTv = Utils.findRequiredViewAsType(source, R.id.letter_tv, "field 'letterTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.messageTv = Utils.findRequiredViewAsType(source, R.id.message_tv, "field 'messageTv'", TextView.class);
    target.rootLl = Utils.findRequiredViewAsType(source, R.id.root_ll, "field 'rootLl'", RelativeLayout.class);
    target.selectItemCb = Utils.findRequiredViewAsType(source, R.id.select_item_cb, "field 'selectItemCb'", CheckBox.class);
  }

  @Override
  public void unbind() {
    EmailAddActivity.MyAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.letterTv = null;
    target.nameTv = null;
    target.messageTv = null;
    target.rootLl = null;
    target.selectItemCb = null;
  }
}
