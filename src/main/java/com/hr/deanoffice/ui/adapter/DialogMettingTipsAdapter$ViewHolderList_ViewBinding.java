/*
 * Connects a tips row holder's tv_tip field to its TextView in the item view, and clears it again
 * on unbind.
 */
package com.hr.deanoffice.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class DialogMettingTipsAdapter$ViewHolderList_ViewBinding implements Unbinder {
  private DialogMettingTipsAdapter.ViewHolderList target;

  @UiThread
  public DialogMettingTipsAdapter$ViewHolderList_ViewBinding(
      DialogMettingTipsAdapter.ViewHolderList target, View source) {
    this.target = target;

    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
  }

  @Override
  public void unbind() {
    DialogMettingTipsAdapter.ViewHolderList target = this.target;
    // Unbind works only once: the first call nulls target, so a second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_tip = null;
  }
}
