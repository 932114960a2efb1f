/*
 * Fills the three text views of one hospital amount row from its inflated layout and empties them
 * again on unbind. The binding keeps the holder only until unbind, so a second unbind call throws
 * instead of clearing twice.
 */
package com.hr.deanoffice.ui.xsmodule.xcdataanalyze;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class XCGardenOutpatientHospitalAmountAdapter$ViewHolder_ViewBinding implements Unbinder {
  private XCGardenOutpatientHospitalAmountAdapter.ViewHolder target;

  public XCGardenOutpatientHospitalAmountAdapter$ViewHolder_ViewBinding(XCGardenOutpatientHospitalAmountAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the row layout lacks one of these ids or the view there is
    // not a TextView, so all three ids must exist in the item layout.
    target.tv_hospital_name = Utils.findRequiredViewAsType(source, R.id.tv_hospital_name, "field 'tv_hospital_name'", TextView.class);
    target.tv_outpatient_volume = Utils.findRequiredViewAsType(source, R.id.tv_outpatient_volume, "field 'tv_outpatient_volume'", TextView.class);
    target.tv_hospitalization = Utils.findRequiredViewAsType(source, R.id.tv_hospitalization, "field 'tv_hospitalization'", TextView.class);
  }

  @Override
  public void unbind() {
    XCGardenOutpatientHospitalAmountAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target before the fields are cleared is what makes any later unbind hit the
    // exception above.
    this.target = null;

    target.tv_hospital_name = null;
    target.tv_outpatient_volume = null;
    target.tv_hospitalization = null;
  }
}
