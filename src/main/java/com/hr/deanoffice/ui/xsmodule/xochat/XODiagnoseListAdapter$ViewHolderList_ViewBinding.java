/*
 * Binds the three text views of a patient row holder in XODiagnoseListAdapter and sets them to
 * null on unbind. A second unbind throws.
 */
package com.hr.deanoffice.ui.xsmodule.xochat;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class XODiagnoseListAdapter$ViewHolderList_ViewBinding implements Unbinder {
  private XODiagnoseListAdapter.ViewHolderList target;

  public XODiagnoseListAdapter$ViewHolderList_ViewBinding(
      XODiagnoseListAdapter.ViewHolderList target, View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the ID or holds a view of another type.
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
    target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
    target.tvThree = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tvThree'", TextView.class);
  }

  @Override
  public void unbind() {
    XODiagnoseListAdapter.ViewHolderList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the check above.
    this.target = null;

    target.tvOne = null;
    target.tvTwo = null;
    target.tvThree = null;
  }
}
