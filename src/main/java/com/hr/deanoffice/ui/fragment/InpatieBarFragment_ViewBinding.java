/*
 * Binds the fragment's six view fields to views found by id in the inflated layout and clears them
 * again on unbind. Each lookup requires the view to exist with the expected type, so a missing or
 * mismatched view makes the constructor throw.
 */
package com.hr.deanoffice.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.CombinedChart;
import com.hr.deanoffice.R;

public class InpatieBarFragment_ViewBinding implements Unbinder {
  private InpatieBarFragment target;

  public InpatieBarFragment_ViewBinding(InpatieBarFragment target, View source) {
    this.target = target;

    target.mTopChart = Utils.findRequiredViewAsType(source, R.id.combineChart_top, "field 'mTopChart'", CombinedChart.class);
    target.mBottomChart = Utils.findRequiredViewAsType(source, R.id.combineChart_bottom, "field 'mBottomChart'", CombinedChart.class);
    target.mHuan = Utils.findRequiredViewAsType(source, R.id.text_chart_inpatient_huan, "field 'mHuan'", TextView.class);
    target.mTong = Utils.findRequiredViewAsType(source, R.id.text_chart_inpatient_tong, "field 'mTong'", TextView.class);
    target.mHuanNoData = Utils.findRequiredViewAsType(source, R.id.text_chart_huanData, "field 'mHuanNoData'", TextView.class);
    target.mTongNodata = Utils.findRequiredViewAsType(source, R.id.text_chart_tong, "field 'mTongNodata'", TextView.class);
  }

  @Override
  public void unbind() {
    InpatieBarFragment target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the views, so later calls that use
    // them would fail.
    target.mTopChart = null;
    target.mBottomChart = null;
    target.mHuan = null;
    target.mTong = null;
    target.mHuanNoData = null;
    target.mTongNodata = null;
  }
}
