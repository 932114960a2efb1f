/*
 * Binds the two text views of a XODrugListAdapter.ViewHolderList row through ButterKnife: the
 * constructor resolves tv_one and tv_five inside the row view into tvOne and tvFive, and unbind
 * clears them again.
 */
package com.hr.deanoffice.ui.xsmodule.xochat;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class XODrugListAdapter$ViewHolderList_ViewBinding implements Unbinder {
  private XODrugListAdapter.ViewHolderList target;

  public XODrugListAdapter$ViewHolderList_ViewBinding(XODrugListAdapter.ViewHolderList target,
      View source) {
    this.target = target;

    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
    target.tvFive = Utils.findRequiredViewAsType(source, R.id.tv_five, "field 'tvFive'", TextView.class);
  }

  @Override
  public void unbind() {
    XODrugListAdapter.ViewHolderList target = this.target;
    // A second unbind finds target already cleared and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOne = null;
    target.tvFive = null;
  }
}
