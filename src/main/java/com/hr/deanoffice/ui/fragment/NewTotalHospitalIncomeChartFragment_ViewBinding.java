/*
 * Connects a NewTotalHospitalIncomeChartFragment to the views of its inflated layout through
 * Butter Knife. The constructor finds two CombinedChart views, three TextViews, two
 * RelativeLayouts and two LinearLayouts in the source view by id, and writes each one into a field
 * of the fragment. unbind later sets the same nine fields back to null. Construction must come
 * before unbind, and unbind may run only once per binding.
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

public class NewTotalHospitalIncomeChartFragment_ViewBinding implements Unbinder {
  private NewTotalHospitalIncomeChartFragment target;

  /**
   * Each lookup throws if the id is missing from source or its view is not of the given class. The
   * quoted string names the field in that error.
   */
  public NewTotalHospitalIncomeChartFragment_ViewBinding(
      NewTotalHospitalIncomeChartFragment target, View source) {
    this.target = target;

    target.mTopChart = Utils.findRequiredViewAsType(source, R.id.chart_fragment_total_hospital_income_summary_top, "field 'mTopChart'", CombinedChart.class);
    target.mBottomChart = Utils.findRequiredViewAsType(source, R.id.chart_fragment_total_hospital_income_summary_bottom, "field 'mBottomChart'", CombinedChart.class);
    target.mHuan = Utils.findRequiredViewAsType(source, R.id.tv_fragment_total_hospital_income_summary_HUAN, "field 'mHuan'", TextView.class);
    target.mTong = Utils.findRequiredViewAsType(source, R.id.tv_fragment_total_hospital_income_summary_TONG, "field 'mTong'", TextView.class);
    target.mTongNoData = Utils.findRequiredViewAsType(source, R.id.rl_fragment_total_hospital_income_summary_TONG, "field 'mTongNoData'", RelativeLayout.class);
    target.mTongNoData1 = Utils.findRequiredViewAsType(source, R.id.tv_fragment_total_hospital_income_summary_TONG_nodata, "field 'mTongNoData1'", TextView.class);
    target.mHuaNodata = Utils.findRequiredViewAsType(source, R.id.rl_fragment_total_hospital_income_summary_HUAN, "field 'mHuaNodata'", RelativeLayout.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_fragment_total_hospital_income_bottom, "field 'rlBottom'", LinearLayout.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.ll_fragment_total_hospital_income_top, "field 'rlTop'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NewTotalHospitalIncomeChartFragment target = this.target;
    // A second call finds target already null and throws, so one binding cannot unbind its
    // fragment twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so once unbind returns the binding
    // holds nothing of the fragment.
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
