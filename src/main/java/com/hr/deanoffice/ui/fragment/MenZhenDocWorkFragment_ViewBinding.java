/*
 * ButterKnife binding for the fragment: the constructor finds each annotated view by id in the
 * inflated layout and assigns it to the matching field, checking its type. unbind nulls every
 * field and drops the target reference, so a second unbind throws.
 */
package com.hr.deanoffice.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.charts.PieChart;
import com.hr.deanoffice.R;

public class MenZhenDocWorkFragment_ViewBinding implements Unbinder {
  private MenZhenDocWorkFragment target;

  /**
   * findRequiredViewAsType throws if a view is missing or has another type; the field name string
   * goes into that error message.
   */
  public MenZhenDocWorkFragment_ViewBinding(MenZhenDocWorkFragment target, View source) {
    this.target = target;

    target.mTopChart = Utils.findRequiredViewAsType(source, R.id.pieChart, "field 'mTopChart'", PieChart.class);
    target.mBottomChart = Utils.findRequiredViewAsType(source, R.id.lineBarChart, "field 'mBottomChart'", CombinedChart.class);
    target.mTopRecy = Utils.findRequiredViewAsType(source, R.id.mTopRecy, "field 'mTopRecy'", RecyclerView.class);
    target.workType = Utils.findRequiredViewAsType(source, R.id.tv_work_type, "field 'workType'", TextView.class);
    target.LayoutPie = Utils.findRequiredViewAsType(source, R.id.lay_pie, "field 'LayoutPie'", LinearLayout.class);
    target.mNodataText = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'mNodataText'", TextView.class);
    target.mBottomNodataText = Utils.findRequiredViewAsType(source, R.id.tv_bottom_nodata, "field 'mBottomNodataText'", TextView.class);
    target.mDocSignLayout = Utils.findRequiredViewAsType(source, R.id.lay_doc_sign, "field 'mDocSignLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MenZhenDocWorkFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind call hit the exception above.
    this.target = null;

    target.mTopChart = null;
    target.mBottomChart = null;
    target.mTopRecy = null;
    target.workType = null;
    target.LayoutPie = null;
    target.mNodataText = null;
    target.mBottomNodataText = null;
    target.mDocSignLayout = null;
  }
}
