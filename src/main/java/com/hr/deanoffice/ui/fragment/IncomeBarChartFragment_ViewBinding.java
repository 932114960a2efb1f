/*
 * Connects the fragment's six view fields to views found by id in the inflated layout, and clears
 * them again when unbind is called. The constructor fills every field at once. unbind sets each
 * field back to null, and the fragment checks for that before touching its views.
 */
package com.hr.deanoffice.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.CombinedChart;
import com.hr.deanoffice.R;

public class IncomeBarChartFragment_ViewBinding implements Unbinder {
  private IncomeBarChartFragment target;

  public IncomeBarChartFragment_ViewBinding(IncomeBarChartFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another class; the quoted
    // field name is used in that error message.
    target.mTopChart = Utils.findRequiredViewAsType(source, R.id.combined_top_chart, "field 'mTopChart'", CombinedChart.class);
    target.mBottomChart = Utils.findRequiredViewAsType(source, R.id.combined_chart, "field 'mBottomChart'", CombinedChart.class);
    target.mHuan = Utils.findRequiredViewAsType(source, R.id.tv_huan, "field 'mHuan'", TextView.class);
    target.mTong = Utils.findRequiredViewAsType(source, R.id.tv_tong, "field 'mTong'", TextView.class);
    target.mTongNoData = Utils.findRequiredViewAsType(source, R.id.tv_tong_noData, "field 'mTongNoData'", TextView.class);
    target.mHuaNodata = Utils.findRequiredViewAsType(source, R.id.tv_huan_nodata, "field 'mHuaNodata'", TextView.class);
  }

  @Override
  public void unbind() {
    IncomeBarChartFragment target = this.target;
    // Calling unbind a second time throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are null, the fragment's changeDateType and reply handler leave the views
    // alone.
    target.mTopChart = null;
    target.mBottomChart = null;
    target.mHuan = null;
    target.mTong = null;
    target.mTongNoData = null;
    target.mHuaNodata = null;
  }
}
