/*
 * Binds eight TestInComePieChartFragment view fields by id from the inflated layout and nulls them
 * again in unbind.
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

public class TestInComePieChartFragment_ViewBinding implements Unbinder {
  private TestInComePieChartFragment target;

  /**
   * Typed fields use findRequiredViewAsType, which throws IllegalStateException if the id is
   * missing or the view is another class. The two header lines are plain View fields, so
   * findRequiredView only checks that they exist.
   */
  public TestInComePieChartFragment_ViewBinding(TestInComePieChartFragment target, View source) {
    this.target = target;

    target.mTopPieChart = Utils.findRequiredViewAsType(source, R.id.mTopPieChart, "field 'mTopPieChart'", PieChart.class);
    target.mGridRecy = Utils.findRequiredViewAsType(source, R.id.mGridRecy, "field 'mGridRecy'", RecyclerView.class);
    target.mNodataText = Utils.findRequiredViewAsType(source, R.id.mNodataText, "field 'mNodataText'", TextView.class);
    target.mTableTitle = Utils.findRequiredViewAsType(source, R.id.mTableTitle, "field 'mTableTitle'", LinearLayout.class);
    target.headerBottomLine = Utils.findRequiredView(source, R.id.header_bottom_line, "field 'headerBottomLine'");
    target.headerTopLine = Utils.findRequiredView(source, R.id.header_top_line, "field 'headerTopLine'");
    target.mTopRecy = Utils.findRequiredViewAsType(source, R.id.mTopRecy, "field 'mTopRecy'", RecyclerView.class);
    target.mTopLin = Utils.findRequiredViewAsType(source, R.id.mTopLin, "field 'mTopLin'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling the field first makes a second unbind throw. After
    // unbind every bound field is null, so fragment code running later must not assume the views
    // exist.
    TestInComePieChartFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopPieChart = null;
    target.mGridRecy = null;
    target.mNodataText = null;
    target.mTableTitle = null;
    target.headerBottomLine = null;
    target.headerTopLine = null;
    target.mTopRecy = null;
    target.mTopLin = null;
  }
}
