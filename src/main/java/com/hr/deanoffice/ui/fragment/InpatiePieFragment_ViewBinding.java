/*
 * Fills the chart, legend, panel and label fields of InpatiePieFragment from an inflated view with
 * ButterKnife, and clears them again on unbind. The constructor looks up each view by id; unbind
 * nulls every field and the stored target.
 */
package com.hr.deanoffice.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.hr.deanoffice.R;

public class InpatiePieFragment_ViewBinding implements Unbinder {
  private InpatiePieFragment target;

  public InpatiePieFragment_ViewBinding(InpatiePieFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given type.
    target.mTopPie = Utils.findRequiredViewAsType(source, R.id.top_pie, "field 'mTopPie'", PieChart.class);
    target.mBottomPie = Utils.findRequiredViewAsType(source, R.id.bottom_pie, "field 'mBottomPie'", PieChart.class);
    target.mTopRecy = Utils.findRequiredViewAsType(source, R.id.top_recy, "field 'mTopRecy'", RecyclerView.class);
    target.mBottomRecy = Utils.findRequiredViewAsType(source, R.id.bottom_recy, "field 'mBottomRecy'", RecyclerView.class);
    target.mTop = Utils.findRequiredViewAsType(source, R.id.top, "field 'mTop'", LinearLayout.class);
    target.mBottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'mBottom'", LinearLayout.class);
    target.mTopNodata = Utils.findRequiredViewAsType(source, R.id.top_nodata, "field 'mTopNodata'", TextView.class);
    target.mBottomNodata = Utils.findRequiredViewAsType(source, R.id.bottom_nodata, "field 'mBottomNodata'", TextView.class);
  }

  @Override
  public void unbind() {
    InpatiePieFragment target = this.target;
    // A second unbind finds the target already null and throws.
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
