/*
 * Ties a friend-list row holder to the views inside one row layout and later lets them go. The
 * constructor finds each view by resource id inside the row view it is given and stores it in a
 * field of the holder. unbind clears those fields and forgets the holder, and it works only once.
 */
package com.hr.deanoffice.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;
import com.hr.deanoffice.utils.CircularImage;

public class MyFriendActivity$MyAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder so unbind can reach it; after unbind it is null, which marks the
   * bindings as cleared.
   */
  private MyFriendActivity.MyAdapter.ViewHolder target;

  public MyFriendActivity$MyAdapter$ViewHolder_ViewBinding(MyFriendActivity.MyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row has no view with that id or if the view is not the stated
    // class. The quoted text names the field in that error.
    target.letterTv = Utils.findRequiredViewAsType(source, R.id.letter_tv, "field 'letterTv'", TextView.class);
    target.iconIv = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'iconIv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.messageTv = Utils.findRequiredViewAsType(source, R.id.message_tv, "field 'messageTv'", TextView.class);
    target.addressRv = Utils.findRequiredViewAsType(source, R.id.address_rv, "field 'addressRv'", RelativeLayout.class);
    target.callIv = Utils.findRequiredViewAsType(source, R.id.call_iv, "field 'callIv'", ImageView.class);
    target.mailIv = Utils.findRequiredViewAsType(source, R.id.mail_iv, "field 'mailIv'", ImageView.class);
    target.friend_name = Utils.findRequiredViewAsType(source, R.id.friend_name, "field 'friend_name'", TextView.class);
    target.chatItemRl = Utils.findRequiredViewAsType(source, R.id.chat_item_rl, "field 'chatItemRl'", RelativeLayout.class);
    target.iconCircle = Utils.findRequiredViewAsType(source, R.id.icon_circle, "field 'iconCircle'", CircularImage.class);
    target.selectItemRl = Utils.findRequiredViewAsType(source, R.id.select_item_rl, "field 'selectItemRl'", RelativeLayout.class);
    target.selectItemCb = Utils.findRequiredViewAsType(source, R.id.select_item_cb, "field 'selectItemCb'", CheckBox.class);
    target.rootLl = Utils.findRequiredViewAsType(source, R.id.root_ll, "field 'rootLl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MyFriendActivity.MyAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields means a second unbind call fails the null check
    // above instead of running again.
    this.target = null;

    // Setting each view field to null drops the holder's hold on the row's views.
    target.letterTv = null;
    target.iconIv = null;
    target.nameTv = null;
    target.messageTv = null;
    target.addressRv = null;
    target.callIv = null;
    target.mailIv = null;
    target.friend_name = null;
    target.chatItemRl = null;
    target.iconCircle = null;
    target.selectItemRl = null;
    target.selectItemCb = null;
    target.rootLl = null;
  }
}
