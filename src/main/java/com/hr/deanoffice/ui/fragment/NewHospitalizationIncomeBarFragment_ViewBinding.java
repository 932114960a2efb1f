/*
 * Connects the fragment's nine view fields to views in the inflated layout by id, and sets them
 * back to null on unbind.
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

public class NewHospitalizationIncomeBarFragment_ViewBinding implements Unbinder {
  private NewHospitalizationIncomeBarFragment target;

  public NewHospitalizationIncomeBarFragment_ViewBinding(NewHospitalizationIncomeBarFragment target,
      View source) {
    // Each lookup must find a view of the given type under the id; the field name string labels
    // the failure if it doesn't.
    this.target = target;

    target.mTopChart = Utils.findRequiredViewAsType(source, R.id.chart_top, "field 'mTopChart'", CombinedChart.class);
    target.mBottomChart = Utils.findRequiredViewAsType(source, R.id.chart_bottom, "field 'mBottomChart'", CombinedChart.class);
    target.mHuan = Utils.findRequiredViewAsType(source, R.id.hospital_income_huan, "field 'mHuan'", TextView.class);
    target.mTong = Utils.findRequiredViewAsType(source, R.id.hospital_income_tong, "field 'mTong'", TextView.class);
    target.mTongNoData = Utils.findRequiredViewAsType(source, R.id.rl_tong_nodata, "field 'mTongNoData'", RelativeLayout.class);
    target.mTongNoData1 = Utils.findRequiredViewAsType(source, R.id.tv_tong_nodata1, "field 'mTongNoData1'", TextView.class);
    target.mHuaNodata = Utils.findRequiredViewAsType(source, R.id.rl_hun_nodata, "field 'mHuaNodata'", RelativeLayout.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", LinearLayout.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NewHospitalizationIncomeBarFragment target = this.target;
    // A second unbind throws instead of passing silently, because target is set to null just
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the fragment's references to the views once they are
    // released.
    target.mTopChart = null;
    target.mBottomChart = null;
    target.mHuan = null;
    target.mTong = null;
    target.mTongNoData = null;
    target.mTongNoData1 = null;
    target.mHuaNodata = null;
    target.rlBottom = null;
    target.rlTop = null;
  }
}
