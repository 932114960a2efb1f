/*
 * Checks that an area item's layout holds the area-name view as a TextView. The view it looks up
 * is not stored anywhere.
 */
package com.hr.deanoffice.ui.xsmodule.xcdataanalyze;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class XCPersonGoPostConditionAdapter$PersonGoPostViewHolder_ViewBinding implements Unbinder {
  private XCPersonGoPostConditionAdapter.PersonGoPostViewHolder target;

  public XCPersonGoPostConditionAdapter$PersonGoPostViewHolder_ViewBinding(XCPersonGoPostConditionAdapter.PersonGoPostViewHolder target,
      View source) {
    // The holder has no field to receive the looked-up view.
    Utils.findRequiredViewAsType(source, R.id.tv_area_name, "field 'tvAreaName'", TextView.class);
    throw null;
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    throw null;
  }
}
