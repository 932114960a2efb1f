/*
 * Connects DrugIncomeBarFragment to its layout: the constructor looks up each view by id in source
 * and stores it in the matching fragment field through Utils.findRequiredViewAsType, which
 * requires the view to be present and of the given class. unbind then nulls every one of those
 * fields and drops the target reference.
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

public class DrugIncomeBarFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which clears it.
   */
  private DrugIncomeBarFragment target;

  public DrugIncomeBarFragment_ViewBinding(DrugIncomeBarFragment target, View source) {
    this.target = target;

    target.mTopChart = Utils.findRequiredViewAsType(source, R.id.top_chart, "field 'mTopChart'", CombinedChart.class);
    target.mBottomChart = Utils.findRequiredViewAsType(source, R.id.bottom_chart, "field 'mBottomChart'", CombinedChart.class);
    target.mHuan = Utils.findRequiredViewAsType(source, R.id.huan, "field 'mHuan'", TextView.class);
    target.mTong = Utils.findRequiredViewAsType(source, R.id.tong, "field 'mTong'", TextView.class);
    target.mTongNoData = Utils.findRequiredViewAsType(source, R.id.tong_nodata, "field 'mTongNoData'", RelativeLayout.class);
    target.mTongNoData1 = Utils.findRequiredViewAsType(source, R.id.tong_nodata1, "field 'mTongNoData1'", TextView.class);
    target.mHuaNodata = Utils.findRequiredViewAsType(source, R.id.hua_nodata, "field 'mHuaNodata'", RelativeLayout.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", LinearLayout.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DrugIncomeBarFragment target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
