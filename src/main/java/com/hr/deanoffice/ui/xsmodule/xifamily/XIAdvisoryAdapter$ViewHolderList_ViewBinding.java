/*
 * Fills the six text-view fields of an advisory row holder from its item view, and clears them
 * again in unbind, which may be called only once.
 */
package com.hr.deanoffice.ui.xsmodule.xifamily;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class XIAdvisoryAdapter$ViewHolderList_ViewBinding implements Unbinder {
  /**
   * The holder being bound; unbind sets this to null, which is how it detects a second call.
   */
  private XIAdvisoryAdapter.ViewHolderList target;

  public XIAdvisoryAdapter$ViewHolderList_ViewBinding(XIAdvisoryAdapter.ViewHolderList target,
      View source) {
    this.target = target;

    // Each lookup throws if the row layout has no view with that id, so item_family_advisory must
    // contain all six views.
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tvOne, "field 'tvOne'", TextView.class);
    target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tvTwo, "field 'tvTwo'", TextView.class);
    target.tvThree = Utils.findRequiredViewAsType(source, R.id.tvThree, "field 'tvThree'", TextView.class);
    target.tvFour = Utils.findRequiredViewAsType(source, R.id.tvFour, "field 'tvFour'", TextView.class);
    target.tvFive = Utils.findRequiredViewAsType(source, R.id.tvFive, "field 'tvFive'", TextView.class);
    target.tvSix = Utils.findRequiredViewAsType(source, R.id.tvSix, "field 'tvSix'", TextView.class);
  }

  @Override
  public void unbind() {
    XIAdvisoryAdapter.ViewHolderList target = this.target;
    // A repeated unbind throws rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOne = null;
    target.tvTwo = null;
    target.tvThree = null;
    target.tvFour = null;
    target.tvFive = null;
    target.tvSix = null;
  }
}
