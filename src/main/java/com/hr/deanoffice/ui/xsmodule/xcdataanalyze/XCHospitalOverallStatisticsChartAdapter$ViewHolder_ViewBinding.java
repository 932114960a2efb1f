/*
 * Fills the two text views of one indicator row from its layout and clears them on unbind. Only
 * one unbind is allowed; a second call throws because the target is dropped first.
 */
package com.hr.deanoffice.ui.xsmodule.xcdataanalyze;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class XCHospitalOverallStatisticsChartAdapter$ViewHolder_ViewBinding implements Unbinder {
  private XCHospitalOverallStatisticsChartAdapter.ViewHolder target;

  public XCHospitalOverallStatisticsChartAdapter$ViewHolder_ViewBinding(
      XCHospitalOverallStatisticsChartAdapter.ViewHolder target, View source) {
    this.target = target;

    // Both ids must exist in the row layout as TextViews, or binding throws when the row is
    // created.
    target.tv_outpatient_volume = Utils.findRequiredViewAsType(source, R.id.tv_outpatient_volume, "field 'tv_outpatient_volume'", TextView.class);
    target.tv_hospitalization = Utils.findRequiredViewAsType(source, R.id.tv_hospitalization, "field 'tv_hospitalization'", TextView.class);
  }

  @Override
  public void unbind() {
    XCHospitalOverallStatisticsChartAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_outpatient_volume = null;
    target.tv_hospitalization = null;
  }
}
