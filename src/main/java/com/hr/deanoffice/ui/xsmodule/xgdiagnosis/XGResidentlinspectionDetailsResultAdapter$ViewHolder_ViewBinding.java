/*
 * Binds one row's views for XGResidentlinspectionDetailsResultAdapter.ViewHolder. The constructor
 * runs from the holder's ButterKnife.bind call and looks up the header container and six result
 * views by id inside the row view, storing each in the holder's fields. unbind clears those fields
 * and can run once.
 */
package com.hr.deanoffice.ui.xsmodule.xgdiagnosis;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class XGResidentlinspectionDetailsResultAdapter$ViewHolder_ViewBinding implements Unbinder {
  private XGResidentlinspectionDetailsResultAdapter.ViewHolder target;

  public XGResidentlinspectionDetailsResultAdapter$ViewHolder_ViewBinding(
      XGResidentlinspectionDetailsResultAdapter.ViewHolder target, View source) {
    this.target = target;

    target.llResidentResult = Utils.findRequiredViewAsType(source, R.id.ll_resident_result, "field 'llResidentResult'", LinearLayout.class);
    target.tvResidentResult1 = Utils.findRequiredViewAsType(source, R.id.tv_resident_result_1, "field 'tvResidentResult1'", TextView.class);
    target.tvResidentResult2 = Utils.findRequiredViewAsType(source, R.id.tv_resident_result_2, "field 'tvResidentResult2'", TextView.class);
    target.tvResidentResult3 = Utils.findRequiredViewAsType(source, R.id.tv_resident_result_3, "field 'tvResidentResult3'", TextView.class);
    target.tvResidentResult4 = Utils.findRequiredViewAsType(source, R.id.tv_resident_result_4, "field 'tvResidentResult4'", TextView.class);
    target.tvResidentResult5 = Utils.findRequiredViewAsType(source, R.id.tv_resident_result_5, "field 'tvResidentResult5'", TextView.class);
    // This id must be an ImageView in the row layout; any other type makes the lookup throw
    // IllegalStateException, which aborts building the holder.
    target.tvResidentResult6 = Utils.findRequiredViewAsType(source, R.id.tv_resident_result_6, "field 'tvResidentResult6'", ImageView.class);
  }

  @Override
  public void unbind() {
    XGResidentlinspectionDetailsResultAdapter.ViewHolder target = this.target;
    // Calling unbind a second time throws, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the holder's fields are null, so binding data to this holder again would
    // fail.
    target.llResidentResult = null;
    target.tvResidentResult1 = null;
    target.tvResidentResult2 = null;
    target.tvResidentResult3 = null;
    target.tvResidentResult4 = null;
    target.tvResidentResult5 = null;
    target.tvResidentResult6 = null;
  }
}
