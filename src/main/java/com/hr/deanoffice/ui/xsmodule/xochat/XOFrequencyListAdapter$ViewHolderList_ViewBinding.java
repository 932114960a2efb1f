/*
 * Binds a XOFrequencyListAdapter.ViewHolderList row through ButterKnife: the constructor resolves
 * tv_one as a TextView into tvOne and the view id as a plain View into view, and unbind clears
 * both.
 */
package com.hr.deanoffice.ui.xsmodule.xochat;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class XOFrequencyListAdapter$ViewHolderList_ViewBinding implements Unbinder {
  private XOFrequencyListAdapter.ViewHolderList target;

  public XOFrequencyListAdapter$ViewHolderList_ViewBinding(
      XOFrequencyListAdapter.ViewHolderList target, View source) {
    this.target = target;

    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
  }

  @Override
  public void unbind() {
    XOFrequencyListAdapter.ViewHolderList target = this.target;
    // Unbinding twice throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOne = null;
    target.view = null;
  }
}
