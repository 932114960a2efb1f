/*
 * Connects the views of an inflated layout to the fields of an OutpatientIncomeBarFragment, and
 * later releases them. The constructor looks up nine ids inside the given source view and assigns
 * each typed result straight into a fragment field. unbind sets those same fields back to null.
 * The two calls form a pair: one construction, then at most one unbind.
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

public class OutpatientIncomeBarFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields were filled. It becomes null after unbind, which marks the binding as
   * cleared.
   */
  private OutpatientIncomeBarFragment target;

  public OutpatientIncomeBarFragment_ViewBinding(OutpatientIncomeBarFragment target, View source) {
    this.target = target;

    // A missing id, or a view of another type, makes the lookup throw with the quoted field name,
    // so the layout must contain every id below.
    target.mTopChart = Utils.findRequiredViewAsType(source, R.id.top_chart, "field 'mTopChart'", CombinedChart.class);
    target.mBottomChart = Utils.findRequiredViewAsType(source, R.id.bottom_chart, "field 'mBottomChart'", CombinedChart.class);
    target.mHuan = Utils.findRequiredViewAsType(source, R.id.huan, "field 'mHuan'", TextView.class);
    target.mTong = Utils.findRequiredViewAsType(source, R.id.tong, "field 'mTong'", TextView.class);
    target.mTongNoData = Utils.findRequiredViewAsType(source, R.id.tong_no_data, "field 'mTongNoData'", RelativeLayout.class);
    target.mTongNoData1 = Utils.findRequiredViewAsType(source, R.id.tong_no_data1, "field 'mTongNoData1'", TextView.class);
    target.mHuaNodata = Utils.findRequiredViewAsType(source, R.id.hua_nodata, "field 'mHuaNodata'", RelativeLayout.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", LinearLayout.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OutpatientIncomeBarFragment target = this.target;
    // A second unbind throws rather than doing nothing.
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
