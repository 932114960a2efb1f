/*
 * Looks up the fourteen row views of a prescription-record list holder by resource id, stores them
 * in the holder's fields, and clears them again on unbind. The constructor does all the binding at
 * once from the inflated row view, and unbind can run only once for each binding object.
 */
package com.hr.deanoffice.ui.xsmodule.xochat;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class XOPrescriptionRecordAdapter$ViewHolderList_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets this to null, so a second unbind call can be detected.
   */
  private XOPrescriptionRecordAdapter.ViewHolderList target;

  public XOPrescriptionRecordAdapter$ViewHolderList_ViewBinding(XOPrescriptionRecordAdapter.ViewHolderList target,
      View source) {
    this.target = target;

    // Each lookup uses the required variant, so a layout that lacks any of these ids fails at bind
    // time with an error naming the field, instead of leaving the field null.
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
    target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
    target.tvThree = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tvThree'", TextView.class);
    target.tvFour = Utils.findRequiredViewAsType(source, R.id.tv_four, "field 'tvFour'", TextView.class);
    target.tvFive = Utils.findRequiredViewAsType(source, R.id.tv_five, "field 'tvFive'", TextView.class);
    target.tvSix = Utils.findRequiredViewAsType(source, R.id.tv_six, "field 'tvSix'", TextView.class);
    target.tvSeven = Utils.findRequiredViewAsType(source, R.id.tv_seven, "field 'tvSeven'", TextView.class);
    target.tvEight = Utils.findRequiredViewAsType(source, R.id.tv_eight, "field 'tvEight'", TextView.class);
    target.tvNine = Utils.findRequiredViewAsType(source, R.id.tv_nine, "field 'tvNine'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.tvTen = Utils.findRequiredViewAsType(source, R.id.tv_ten, "field 'tvTen'", TextView.class);
    target.tvEleven = Utils.findRequiredViewAsType(source, R.id.tv_eleven, "field 'tvEleven'", TextView.class);
    target.tvTwelve = Utils.findRequiredViewAsType(source, R.id.tv_twelve, "field 'tvTwelve'", TextView.class);
    // The divider is kept as a plain View because the adapter only changes its visibility.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
  }

  @Override
  public void unbind() {
    XOPrescriptionRecordAdapter.ViewHolderList target = this.target;
    // The first call set target to null, so a second unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOne = null;
    target.tvTwo = null;
    target.tvThree = null;
    target.tvFour = null;
    target.tvFive = null;
    target.tvSix = null;
    target.tvSeven = null;
    target.tvEight = null;
    target.tvNine = null;
    target.tvDelete = null;
    target.tvTen = null;
    target.tvEleven = null;
    target.tvTwelve = null;
    target.view = null;
  }
}
