/*
 * Binds the single phrase TextView of XXHIMChatDialogAdapter.ViewHolderList and clears it on
 * unbind. A second unbind throws IllegalStateException.
 */
package com.hr.deanoffice.ui.chat.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class XXHIMChatDialogAdapter$ViewHolderList_ViewBinding implements Unbinder {
  private XXHIMChatDialogAdapter.ViewHolderList target;

  public XXHIMChatDialogAdapter$ViewHolderList_ViewBinding(XXHIMChatDialogAdapter.ViewHolderList target,
      View source) {
    this.target = target;

    // The row layout must contain tv_common_lg as a TextView, or this lookup raises an error
    // naming tvCommonLg.
    target.tvCommonLg = Utils.findRequiredViewAsType(source, R.id.tv_common_lg, "field 'tvCommonLg'", TextView.class);
  }

  @Override
  public void unbind() {
    XXHIMChatDialogAdapter.ViewHolderList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCommonLg = null;
  }
}
