/*
 * Copies the views of an income bar-chart screen into the fields of a DeptIncomeBarFragment and
 * later clears them. The constructor resolves each field from the inflated root view by resource
 * id and checks its type. unbind nulls the same fields and forgets the target, so one binding can
 * be released only once.
 */
package com.hr.deanoffice.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.CombinedChart;
import com.hr.deanoffice.R;

public class DeptIncomeBarFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the bindings as released.
   */
  private DeptIncomeBarFragment target;

  public DeptIncomeBarFragment_ViewBinding(DeptIncomeBarFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception citing the quoted field description when the id
    // is absent from source or the view has another type, so the layout must hold all eleven
    // views.
    target.mTopChart = Utils.findRequiredViewAsType(source, R.id.top_line_chart, "field 'mTopChart'", CombinedChart.class);
    target.mBottomChart = Utils.findRequiredViewAsType(source, R.id.bottom_line_chart, "field 'mBottomChart'", CombinedChart.class);
    target.mHuan = Utils.findRequiredViewAsType(source, R.id.btn_huan, "field 'mHuan'", TextView.class);
    target.mTong = Utils.findRequiredViewAsType(source, R.id.btn_tong, "field 'mTong'", TextView.class);
    target.mHuanNoData = Utils.findRequiredViewAsType(source, R.id.ll_top_nodata, "field 'mHuanNoData'", RelativeLayout.class);
    target.mTongNodata = Utils.findRequiredViewAsType(source, R.id.rl_bottom_nodata, "field 'mTongNodata'", RelativeLayout.class);
    target.mTongNodata1 = Utils.findRequiredViewAsType(source, R.id.rl_bottom_nodata1, "field 'mTongNodata1'", TextView.class);
    target.mHuanLabel = Utils.findRequiredViewAsType(source, R.id.rl_label, "field 'mHuanLabel'", RecyclerView.class);
    target.mTongLabel = Utils.findRequiredViewAsType(source, R.id.rl_tong_label, "field 'mTongLabel'", RecyclerView.class);
    target.mTongLin = Utils.findRequiredViewAsType(source, R.id.ll_tong, "field 'mTongLin'", LinearLayout.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DeptIncomeBarFragment target = this.target;
    // Clearing the target first makes a second unbind call fail here instead of nulling the fields
    // of a fragment that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopChart = null;
    target.mBottomChart = null;
    target.mHuan = null;
    target.mTong = null;
    target.mHuanNoData = null;
    target.mTongNodata = null;
    target.mTongNodata1 = null;
    target.mHuanLabel = null;
    target.mTongLabel = null;
    target.mTongLin = null;
    target.rlBottom = null;
  }
}
