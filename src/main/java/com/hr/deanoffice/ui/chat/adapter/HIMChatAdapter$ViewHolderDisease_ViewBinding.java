/*
 * Implements ButterKnife's Unbinder for ViewHolderDisease. The constructor looks up the holder's
 * three text views and its details layout in the item view by id. unbind clears those fields and
 * drops the holder, and it can run only once.
 */
package com.hr.deanoffice.ui.chat.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class HIMChatAdapter$ViewHolderDisease_ViewBinding implements Unbinder {
  private HIMChatAdapter.ViewHolderDisease target;

  public HIMChatAdapter$ViewHolderDisease_ViewBinding(HIMChatAdapter.ViewHolderDisease target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is not found in source or the view has another
    // type, and the quoted field name appears in that message.
    target.tvImContent1 = Utils.findRequiredViewAsType(source, R.id.tvImContent1, "field 'tvImContent1'", TextView.class);
    target.tvImContent2 = Utils.findRequiredViewAsType(source, R.id.tvImContent2, "field 'tvImContent2'", TextView.class);
    target.tvImContent3 = Utils.findRequiredViewAsType(source, R.id.tvImContent3, "field 'tvImContent3'", TextView.class);
    target.llImDetails = Utils.findRequiredViewAsType(source, R.id.llImDetails, "field 'llImDetails'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HIMChatAdapter.ViewHolderDisease target = this.target;
    // A second unbind finds target already null and throws, so each binding is cleared once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvImContent1 = null;
    target.tvImContent2 = null;
    target.tvImContent3 = null;
    target.llImDetails = null;
  }
}
