/*
 * Binds the two text views of a clinic diagnosis row holder by resource ID and sets them back to
 * null on unbind; ButterKnife.bind in the holder's constructor creates it.
 */
package com.hr.deanoffice.ui.xsmodule.xochat;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class XOClinicDiagnoseListAdapter$ViewHolderList_ViewBinding implements Unbinder {
  private XOClinicDiagnoseListAdapter.ViewHolderList target;

  public XOClinicDiagnoseListAdapter$ViewHolderList_ViewBinding(
      XOClinicDiagnoseListAdapter.ViewHolderList target, View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the ID or the view there is not a TextView.
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
    target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
  }

  @Override
  public void unbind() {
    XOClinicDiagnoseListAdapter.ViewHolderList target = this.target;
    // Clearing target below makes any second unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOne = null;
    target.tvTwo = null;
  }
}
