/*
 * Looks up the five text views of a patient row by id when constructed and stores them in the row
 * holder's fields; unbind later sets all five back to null. Each lookup is required, so a row
 * layout lacking any of these ids fails at construction with the quoted field name in the message.
 */
package com.hr.deanoffice.ui.xsmodule.xifamily;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class XIMyPatientAdapter$ViewHolderList_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; null afterwards marks the binding as
   * cleared.
   */
  private XIMyPatientAdapter.ViewHolderList target;

  public XIMyPatientAdapter$ViewHolderList_ViewBinding(XIMyPatientAdapter.ViewHolderList target,
      View source) {
    this.target = target;

    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
    target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
    target.tvThree = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tvThree'", TextView.class);
    target.tvFour = Utils.findRequiredViewAsType(source, R.id.tv_four, "field 'tvFour'", TextView.class);
    target.tvFive = Utils.findRequiredViewAsType(source, R.id.tv_five, "field 'tvFive'", TextView.class);
  }

  @Override
  public void unbind() {
    XIMyPatientAdapter.ViewHolderList target = this.target;
    // A second unbind throws here instead of silently nulling fields of a holder it no longer
    // owns.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOne = null;
    target.tvTwo = null;
    target.tvThree = null;
    target.tvFour = null;
    target.tvFive = null;
  }
}
