/*
 * Butter Knife binding for DeptIncomeBarChartFragment. The constructor finds the two
 * CombinedCharts and four TextViews by id under source and writes them into the fragment's fields,
 * throwing IllegalStateException if any id is absent. unbind nulls the same six fields once;
 * calling it again throws because target is already cleared.
 */
package com.hr.deanoffice.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.CombinedChart;
import com.hr.deanoffice.R;

public class DeptIncomeBarChartFragment_ViewBinding implements Unbinder {
    private DeptIncomeBarChartFragment target;

    public DeptIncomeBarChartFragment_ViewBinding(DeptIncomeBarChartFragment target, View source) {
        this.target = target;

        // Each lookup checks the view's class, so a layout view of another type fails here rather
        // than at first use.
        target.mTopChart = Utils.findRequiredViewAsType(source, R.id.mTopChart, "field 'mTopChart'", CombinedChart.class);
        target.mBottomChart = Utils.findRequiredViewAsType(source, R.id.mBottomChart, "field 'mBottomChart'", CombinedChart.class);
        target.mHuan = Utils.findRequiredViewAsType(source, R.id.mHuan, "field 'mHuan'", TextView.class);
        target.mTong = Utils.findRequiredViewAsType(source, R.id.mTong, "field 'mTong'", TextView.class);
        target.mTongNoData = Utils.findRequiredViewAsType(source, R.id.mTongNoData, "field 'mTongNoData'", TextView.class);
        target.mHuaNodata = Utils.findRequiredViewAsType(source, R.id.mHuaNodata, "field 'mHuaNodata'", TextView.class);
    }

    @Override
    public void unbind() {
        DeptIncomeBarChartFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTopChart = null;
        target.mBottomChart = null;
        target.mHuan = null;
        target.mTong = null;
        target.mTongNoData = null;
        target.mHuaNodata = null;
    }
}
