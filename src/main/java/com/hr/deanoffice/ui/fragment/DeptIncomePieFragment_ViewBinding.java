/*
 * Copies the two pie charts, their legend lists, their content panels and their no-data panels
 * from the inflated layout into a DeptIncomePieFragment's fields, and clears them on unbind. Each
 * lookup throws, naming the quoted field, if its id is missing or the view has another type.
 * unbind refuses a second call by checking the nulled target.
 */
package com.hr.deanoffice.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.hr.deanoffice.R;

public class DeptIncomePieFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private DeptIncomePieFragment target;

  public DeptIncomePieFragment_ViewBinding(DeptIncomePieFragment target, View source) {
    this.target = target;

    // These ids must match the fragment's @BindView annotations, or the fragment's fields and the
    // views found here diverge.
    target.mTopPie = Utils.findRequiredViewAsType(source, R.id.top_pie_chart, "field 'mTopPie'", PieChart.class);
    target.mBottomPie = Utils.findRequiredViewAsType(source, R.id.bottom_pie, "field 'mBottomPie'", PieChart.class);
    target.mTopRecy = Utils.findRequiredViewAsType(source, R.id.top_name, "field 'mTopRecy'", RecyclerView.class);
    target.mBottomRecy = Utils.findRequiredViewAsType(source, R.id.bottom_name, "field 'mBottomRecy'", RecyclerView.class);
    target.mTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'mTop'", LinearLayout.class);
    target.mBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mBottom'", LinearLayout.class);
    target.mTopNodata = Utils.findRequiredViewAsType(source, R.id.ll_top_nodata, "field 'mTopNodata'", RelativeLayout.class);
    target.mBottomNodata = Utils.findRequiredViewAsType(source, R.id.rl_bottom_nodata, "field 'mBottomNodata'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    DeptIncomePieFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopPie = null;
    target.mBottomPie = null;
    target.mTopRecy = null;
    target.mBottomRecy = null;
    target.mTop = null;
    target.mBottom = null;
    target.mTopNodata = null;
    target.mBottomNodata = null;
  }
}
