/*
 * Binds the eighteen views of MenZhenDeptTHBFragment from its inflated layout into the fragment's
 * fields and clears them again in unbind. The fragment's reply callback checks mTopChart for null,
 * which works because unbind sets it back to null.
 */
package com.hr.deanoffice.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.CombinedChart;
import com.hr.deanoffice.R;

public class MenZhenDeptTHBFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null afterwards marks the binding as cleared.
   */
  private MenZhenDeptTHBFragment target;

  /**
   * Each lookup below throws if its id is missing from source or the found view is not of the
   * stated type, so a layout without any of these eighteen views fails here rather than later in
   * the fragment.
   */
  public MenZhenDeptTHBFragment_ViewBinding(MenZhenDeptTHBFragment target, View source) {
    this.target = target;

    target.mTopLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'mTopLayout'", LinearLayout.class);
    target.mBottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'mBottomLayout'", LinearLayout.class);
    target.mTopNoData = Utils.findRequiredViewAsType(source, R.id.top_no_data, "field 'mTopNoData'", TextView.class);
    target.mBottomNoData = Utils.findRequiredViewAsType(source, R.id.bottom_no_data, "field 'mBottomNoData'", TextView.class);
    // The two charts must be CombinedChart, since styleChart and the bind methods call
    // combined-chart methods such as setDrawOrder.
    target.mTopChart = Utils.findRequiredViewAsType(source, R.id.top_chart, "field 'mTopChart'", CombinedChart.class);
    target.mBottomChart = Utils.findRequiredViewAsType(source, R.id.bottom_chart, "field 'mBottomChart'", CombinedChart.class);
    target.top_doc_mom = Utils.findRequiredViewAsType(source, R.id.top_doc_mom, "field 'top_doc_mom'", TextView.class);
    target.top_doc_mom_date = Utils.findRequiredViewAsType(source, R.id.top_doc_mom_date, "field 'top_doc_mom_date'", TextView.class);
    target.top_doc_mom_work_total = Utils.findRequiredViewAsType(source, R.id.top_doc_mom_work_total, "field 'top_doc_mom_work_total'", TextView.class);
    target.top_doc_now_Date = Utils.findRequiredViewAsType(source, R.id.top_doc_now_Date, "field 'top_doc_now_Date'", TextView.class);
    target.top_doc_now_work_total = Utils.findRequiredViewAsType(source, R.id.top_doc_now_work_total, "field 'top_doc_now_work_total'", TextView.class);
    target.bottom_doc_mom = Utils.findRequiredViewAsType(source, R.id.bottom_doc_mom, "field 'bottom_doc_mom'", TextView.class);
    target.bottom_doc_mom_date = Utils.findRequiredViewAsType(source, R.id.bottom_doc_mom_date, "field 'bottom_doc_mom_date'", TextView.class);
    target.bottom_doc_mom_work_total = Utils.findRequiredViewAsType(source, R.id.bottom_doc_mom_work_total, "field 'bottom_doc_mom_work_total'", TextView.class);
    target.bottom_doc_now_Date = Utils.findRequiredViewAsType(source, R.id.bottom_doc_now_Date, "field 'bottom_doc_now_Date'", TextView.class);
    target.bottom_doc_now_work_total = Utils.findRequiredViewAsType(source, R.id.bottom_doc_now_work_total, "field 'bottom_doc_now_work_total'", TextView.class);
    // The two RelativeLayouts are the no-data panels the fragment swaps with the top and bottom
    // charts; top_nodata_relattwo serves the bottom chart.
    target.top_nodata_relat = Utils.findRequiredViewAsType(source, R.id.top_nodata_relat, "field 'top_nodata_relat'", RelativeLayout.class);
    target.top_nodata_relattwo = Utils.findRequiredViewAsType(source, R.id.top_nodata_relattwo, "field 'top_nodata_relattwo'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MenZhenDeptTHBFragment target = this.target;
    // A second unbind throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target first means any later unbind sees null and fails.
    this.target = null;

    target.mTopLayout = null;
    target.mBottomLayout = null;
    target.mTopNoData = null;
    target.mBottomNoData = null;
    // After this, mTopChart is null and the fragment's onSuccess returns early instead of drawing.
    target.mTopChart = null;
    target.mBottomChart = null;
    target.top_doc_mom = null;
    target.top_doc_mom_date = null;
    target.top_doc_mom_work_total = null;
    target.top_doc_now_Date = null;
    target.top_doc_now_work_total = null;
    target.bottom_doc_mom = null;
    target.bottom_doc_mom_date = null;
    target.bottom_doc_mom_work_total = null;
    target.bottom_doc_now_Date = null;
    target.bottom_doc_now_work_total = null;
    target.top_nodata_relat = null;
    target.top_nodata_relattwo = null;
  }
}
