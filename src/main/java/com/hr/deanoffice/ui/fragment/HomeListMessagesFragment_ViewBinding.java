/*
 * Fills nine view fields of HomeListMessagesFragment from a root view by id. These cover the
 * message_rl list, the llDelete bar with its select-all checkbox and cancel and delete texts, the
 * tvScan image, the rlNav layout, the title and the txt_login_failed text. unbind drops every
 * reference and itself, so it can run once per binding.
 */
package com.hr.deanoffice.ui.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class HomeListMessagesFragment_ViewBinding implements Unbinder {
  private HomeListMessagesFragment target;

  public HomeListMessagesFragment_ViewBinding(HomeListMessagesFragment target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another class throws during construction,
    // so the layout must contain all nine.
    target.messageRl = Utils.findRequiredViewAsType(source, R.id.message_rl, "field 'messageRl'", RecyclerView.class);
    target.txt_login_failed = Utils.findRequiredViewAsType(source, R.id.txt_login_failed, "field 'txt_login_failed'", TextView.class);
    target.llDelete = Utils.findRequiredViewAsType(source, R.id.llDelete, "field 'llDelete'", LinearLayout.class);
    target.select_all_item_cb = Utils.findRequiredViewAsType(source, R.id.select_all_item_cb, "field 'select_all_item_cb'", CheckBox.class);
    target.cancel_all_tv = Utils.findRequiredViewAsType(source, R.id.cancel_all_tv, "field 'cancel_all_tv'", TextView.class);
    target.delete_all_tv = Utils.findRequiredViewAsType(source, R.id.delete_all_tv, "field 'delete_all_tv'", TextView.class);
    target.tvScan = Utils.findRequiredViewAsType(source, R.id.tvScan, "field 'tvScan'", ImageView.class);
    target.rlNav = Utils.findRequiredViewAsType(source, R.id.rlNav, "field 'rlNav'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeListMessagesFragment target = this.target;
    // A null target means unbind already ran, and calling it twice is treated as an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the views, so the fragment must not touch them after unbinding.
    target.messageRl = null;
    target.txt_login_failed = null;
    target.llDelete = null;
    target.select_all_item_cb = null;
    target.cancel_all_tv = null;
    target.delete_all_tv = null;
    target.tvScan = null;
    target.rlNav = null;
    target.tvTitle = null;
  }
}
