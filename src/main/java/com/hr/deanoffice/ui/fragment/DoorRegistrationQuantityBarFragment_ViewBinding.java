/*
 * Connects the fragment's view fields to its inflated layout. The constructor looks up each id in
 * source and assigns the view, and unbind clears the fields again. findRequiredViewAsType fails at
 * bind time when a view is missing or has another type, so layout mismatches surface at once.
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

public class DoorRegistrationQuantityBarFragment_ViewBinding implements Unbinder {
  private DoorRegistrationQuantityBarFragment target;

  /**
   * Each id must exist in source with the expected class. The quoted field names are used only in
   * the error message.
   */
  public DoorRegistrationQuantityBarFragment_ViewBinding(
      DoorRegistrationQuantityBarFragment target, View source) {
    this.target = target;

    target.mTopChart = Utils.findRequiredViewAsType(source, R.id.mTopChart, "field 'mTopChart'", CombinedChart.class);
    target.mBottomChart = Utils.findRequiredViewAsType(source, R.id.mBottomChart, "field 'mBottomChart'", CombinedChart.class);
    target.mHuan = Utils.findRequiredViewAsType(source, R.id.mHuan, "field 'mHuan'", TextView.class);
    target.mTong = Utils.findRequiredViewAsType(source, R.id.mTong, "field 'mTong'", TextView.class);
    target.mTongNoData = Utils.findRequiredViewAsType(source, R.id.mTongNoData, "field 'mTongNoData'", RelativeLayout.class);
    target.mTongNoData1 = Utils.findRequiredViewAsType(source, R.id.mTongNoData1, "field 'mTongNoData1'", TextView.class);
    target.mHuaNodata = Utils.findRequiredViewAsType(source, R.id.mHuaNodata, "field 'mHuaNodata'", RelativeLayout.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rlBottom, "field 'rlBottom'", LinearLayout.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rlTop, "field 'rlTop'", LinearLayout.class);
  }

  /**
   * Can run only once: target is cleared first, so a second call throws. Setting mTopChart to null
   * lets a late reply in the fragment detect that the views are gone.
   */
  @Override
  public void unbind() {
    DoorRegistrationQuantityBarFragment target = this.target;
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
