/*
 * Fills the three text fields of an XCPersonGoPostTwoAdapter row holder from the inflated item
 * layout and clears them on unbind. The holder's constructor calls it through ButterKnife.bind.
 */
package com.hr.deanoffice.ui.xsmodule.xcdataanalyze;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class XCPersonGoPostTwoAdapter$PersonGoPostViewHolder_ViewBinding implements Unbinder {
  private XCPersonGoPostTwoAdapter.PersonGoPostViewHolder target;

  public XCPersonGoPostTwoAdapter$PersonGoPostViewHolder_ViewBinding(XCPersonGoPostTwoAdapter.PersonGoPostViewHolder target,
      View source) {
    this.target = target;

    // Each lookup checks both that the view is present and that it is a TextView, so
    // onBindViewHolder can set text without casts.
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
    target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
    target.tvThree = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tvThree'", TextView.class);
  }

  @Override
  public void unbind() {
    XCPersonGoPostTwoAdapter.PersonGoPostViewHolder target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOne = null;
    target.tvTwo = null;
    target.tvThree = null;
  }
}
