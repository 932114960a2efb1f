/*
 * Connects the seven view fields of ResidentlinspectionDetailsResultAdapter.ViewHolder to their
 * views in a result row, and clears them again in unbind. The constructor and unbind cover the
 * same fields, and unbind can run only once.
 */
package com.hr.deanoffice.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class ResidentlinspectionDetailsResultAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ResidentlinspectionDetailsResultAdapter.ViewHolder target;

  /**
   * Called through ButterKnife.bind in the holder's constructor. tvResidentResult6 is looked up as
   * an ImageView despite its name, so the layout must use an ImageView for that id.
   */
  public ResidentlinspectionDetailsResultAdapter$ViewHolder_ViewBinding(
      ResidentlinspectionDetailsResultAdapter.ViewHolder target, View source) {
    this.target = target;

    target.llResidentResult = Utils.findRequiredViewAsType(source, R.id.ll_resident_result, "field 'llResidentResult'", LinearLayout.class);
    target.tvResidentResult1 = Utils.findRequiredViewAsType(source, R.id.tv_resident_result1, "field 'tvResidentResult1'", TextView.class);
    target.tvResidentResult2 = Utils.findRequiredViewAsType(source, R.id.tv_resident_result2, "field 'tvResidentResult2'", TextView.class);
    target.tvResidentResult3 = Utils.findRequiredViewAsType(source, R.id.tv_resident_result3, "field 'tvResidentResult3'", TextView.class);
    target.tvResidentResult4 = Utils.findRequiredViewAsType(source, R.id.tv_resident_result4, "field 'tvResidentResult4'", TextView.class);
    target.tvResidentResult5 = Utils.findRequiredViewAsType(source, R.id.tv_resident_result5, "field 'tvResidentResult5'", TextView.class);
    target.tvResidentResult6 = Utils.findRequiredViewAsType(source, R.id.tv_resident_result6, "field 'tvResidentResult6'", ImageView.class);
  }

  @Override
  public void unbind() {
    ResidentlinspectionDetailsResultAdapter.ViewHolder target = this.target;
    // Clearing the target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llResidentResult = null;
    target.tvResidentResult1 = null;
    target.tvResidentResult2 = null;
    target.tvResidentResult3 = null;
    target.tvResidentResult4 = null;
    target.tvResidentResult5 = null;
    target.tvResidentResult6 = null;
  }
}
