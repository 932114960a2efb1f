/*
 * Wires the fragment's seven view fields by looking up each id in the given root view, and clears
 * them again on unbind. The constructor must run before the fragment reads any of these fields.
 */
package com.hr.deanoffice.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.hr.deanoffice.R;

public class DocGongzuoliangPieFragment_ViewBinding implements Unbinder {
  private DocGongzuoliangPieFragment target;

  public DocGongzuoliangPieFragment_ViewBinding(DocGongzuoliangPieFragment target, View source) {
    this.target = target;

    // A required lookup fails with an exception when the id is missing from the layout or the view
    // has another type, rather than leaving the field null.
    target.mPieChart = Utils.findRequiredViewAsType(source, R.id.pie_chart, "field 'mPieChart'", PieChart.class);
    target.mBarChart = Utils.findRequiredViewAsType(source, R.id.bar_chart, "field 'mBarChart'", BarChart.class);
    target.topRecy = Utils.findRequiredViewAsType(source, R.id.top_recy, "field 'topRecy'", RecyclerView.class);
    target.mTopNoData = Utils.findRequiredViewAsType(source, R.id.top_no_data, "field 'mTopNoData'", TextView.class);
    target.mBottomNoData = Utils.findRequiredViewAsType(source, R.id.bottom_NoData, "field 'mBottomNoData'", TextView.class);
    target.mPieLayout = Utils.findRequiredViewAsType(source, R.id.pie_Layout, "field 'mPieLayout'", LinearLayout.class);
    target.mBottomText = Utils.findRequiredViewAsType(source, R.id.bottom_text, "field 'mBottomText'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DocGongzuoliangPieFragment target = this.target;
    // A second unbind throws, because target was set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPieChart = null;
    target.mBarChart = null;
    target.topRecy = null;
    target.mTopNoData = null;
    target.mBottomNoData = null;
    target.mPieLayout = null;
    target.mBottomText = null;
  }
}
