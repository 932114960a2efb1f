/*
 * Binds a bar-chart fragment's views by id: two MPAndroidChart CombinedChart views, several text
 * and layout views including no-data variants, a data container, and the date label. Only the date
 * label gets a click handler, which forwards to the fragment's onClick. unbind clears every field
 * and that listener and can run only once.
 */
package com.hr.deanoffice.ui.xsmodule.xcdataanalyze;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.CombinedChart;
import com.hr.deanoffice.R;

public class XCGardenBarChartFragment_ViewBinding implements Unbinder {
  private XCGardenBarChartFragment target;

  /**
   * Stored only so unbind can remove the listener from this exact view.
   */
  private View tvSelectDateView;

  public XCGardenBarChartFragment_ViewBinding(final XCGardenBarChartFragment target, View source) {
    this.target = target;

    View view;
    // Both charts are required: a layout that lacks top_chart or bottom_chart, or holds another
    // view type there, makes this constructor throw.
    target.mTopChart = Utils.findRequiredViewAsType(source, R.id.top_chart, "field 'mTopChart'", CombinedChart.class);
    target.mBottomChart = Utils.findRequiredViewAsType(source, R.id.bottom_chart, "field 'mBottomChart'", CombinedChart.class);
    target.mHuan = Utils.findRequiredViewAsType(source, R.id.hb_tv2, "field 'mHuan'", TextView.class);
    target.mTong = Utils.findRequiredViewAsType(source, R.id.tb_tv, "field 'mTong'", TextView.class);
    target.llHuan = Utils.findRequiredViewAsType(source, R.id.ll_huan, "field 'llHuan'", LinearLayout.class);
    target.llTong = Utils.findRequiredViewAsType(source, R.id.ll_tong, "field 'llTong'", LinearLayout.class);
    target.llData = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'llData'", LinearLayout.class);
    target.mTongNoData = Utils.findRequiredViewAsType(source, R.id.tb_tv_nodata, "field 'mTongNoData'", TextView.class);
    target.mHuaNodata = Utils.findRequiredViewAsType(source, R.id.hb_tv2_nodata, "field 'mHuaNodata'", TextView.class);
    // The label is looked up once and used twice, as the tvSelectDate field and as the click
    // source.
    view = Utils.findRequiredView(source, R.id.tv_select_date, "field 'tvSelectDate' and method 'onClick'");
    target.tvSelectDate = Utils.castView(view, R.id.tv_select_date, "field 'tvSelectDate'", TextView.class);
    tvSelectDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    XCGardenBarChartFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the reference first makes any later unbind throw at the check above.
    this.target = null;

    target.mTopChart = null;
    target.mBottomChart = null;
    target.mHuan = null;
    target.mTong = null;
    target.llHuan = null;
    target.llTong = null;
    target.llData = null;
    target.mTongNoData = null;
    target.mHuaNodata = null;
    target.tvSelectDate = null;

    // The listener closes over the fragment, so it is removed before the view reference is
    // dropped.
    tvSelectDateView.setOnClickListener(null);
    tvSelectDateView = null;
  }
}
