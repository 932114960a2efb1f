/*
 * Connects a GongzuoliangTHFragment to its layout. It finds the two CombinedCharts, the two title
 * TextViews and the two no-data TextViews by id and stores them in the fragment's fields. unbind()
 * nulls all six fields so the fragment no longer references the views.
 */
package com.hr.deanoffice.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.CombinedChart;
import com.hr.deanoffice.R;

public class GongzuoliangTHFragment_ViewBinding implements Unbinder {
  private GongzuoliangTHFragment target;

  public GongzuoliangTHFragment_ViewBinding(GongzuoliangTHFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not the expected
    // type.
    target.mTopChart = Utils.findRequiredViewAsType(source, R.id.top_chart, "field 'mTopChart'", CombinedChart.class);
    target.mBottomChart = Utils.findRequiredViewAsType(source, R.id.bottom_chart, "field 'mBottomChart'", CombinedChart.class);
    target.mHuan = Utils.findRequiredViewAsType(source, R.id.huan, "field 'mHuan'", TextView.class);
    target.mTong = Utils.findRequiredViewAsType(source, R.id.tong, "field 'mTong'", TextView.class);
    target.mNodataTop = Utils.findRequiredViewAsType(source, R.id.nodata_top, "field 'mNodataTop'", TextView.class);
    target.mNodataBottom = Utils.findRequiredViewAsType(source, R.id.nodata_bottom, "field 'mNodataBottom'", TextView.class);
  }

  @Override
  public void unbind() {
    GongzuoliangTHFragment target = this.target;
    // Guards against a repeated unbind(): the first call clears target, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopChart = null;
    target.mBottomChart = null;
    target.mHuan = null;
    target.mTong = null;
    target.mNodataTop = null;
    target.mNodataBottom = null;
  }
}
