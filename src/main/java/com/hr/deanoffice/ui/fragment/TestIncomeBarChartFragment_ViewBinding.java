/*
 * Connects the chart fragment's six view fields to the views with matching ids in the inflated
 * layout, and clears them again. The constructor fills each field through
 * Utils.findRequiredViewAsType, which fails when a view is missing or of another type. unbind sets
 * every field to null, which the fragment's callbacks test to see that the screen is gone. unbind
 * may run only once; a second call throws.
 */
package com.hr.deanoffice.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.CombinedChart;
import com.hr.deanoffice.R;

public class TestIncomeBarChartFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null target marks the bindings as already cleared.
     */
    private TestIncomeBarChartFragment target;

    public TestIncomeBarChartFragment_ViewBinding(TestIncomeBarChartFragment target, View source) {
        this.target = target;

        target.mTopChart = Utils.findRequiredViewAsType(source, R.id.top_chart, "field 'mTopChart'", CombinedChart.class);
        target.mBottomChart = Utils.findRequiredViewAsType(source, R.id.bottom_chart, "field 'mBottomChart'", CombinedChart.class);
        target.mHuan = Utils.findRequiredViewAsType(source, R.id.huan, "field 'mHuan'", TextView.class);
        target.mTong = Utils.findRequiredViewAsType(source, R.id.tong, "field 'mTong'", TextView.class);
        target.mTongNoData = Utils.findRequiredViewAsType(source, R.id.tong_nodata, "field 'mTongNoData'", TextView.class);
        target.mHuaNodata = Utils.findRequiredViewAsType(source, R.id.huan_nodata, "field 'mHuaNodata'", TextView.class);
    }

    @Override
    public void unbind() {
        TestIncomeBarChartFragment target = this.target;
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
