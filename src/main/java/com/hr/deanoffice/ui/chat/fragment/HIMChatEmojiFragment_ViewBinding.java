/*
 * Butter Knife binding for the emoji fragment. The constructor finds the pager and both layouts in
 * the inflated view and stores them on the fragment, and unbind clears them again.
 */
package com.hr.deanoffice.ui.chat.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class HIMChatEmojiFragment_ViewBinding implements Unbinder {
  private HIMChatEmojiFragment target;

  public HIMChatEmojiFragment_ViewBinding(HIMChatEmojiFragment target, View source) {
    this.target = target;

    // Throws if a view with this id is missing or has another type; the quoted name appears in
    // that error.
    target.vpEmoji = Utils.findRequiredViewAsType(source, R.id.vp_emoji, "field 'vpEmoji'", ViewPager.class);
    target.llDotsEmoji = Utils.findRequiredViewAsType(source, R.id.ll_dots_emoji, "field 'llDotsEmoji'", LinearLayout.class);
    target.llEmojiRoot = Utils.findRequiredViewAsType(source, R.id.ll_emoji_root, "field 'llEmojiRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HIMChatEmojiFragment target = this.target;
    // A second unbind call fails here, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpEmoji = null;
    target.llDotsEmoji = null;
    target.llEmojiRoot = null;
  }
}
