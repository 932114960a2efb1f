/*
 * Connects the fragment's chart, heading and no-data view fields to the layout's views by id, and
 * later releases them. The constructor looks up each view as the required type. unbind nulls every
 * field so the views can be freed once the fragment's view is gone.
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

public class OperationTimeStatisticsBarFragment_ViewBinding implements Unbinder {
    private OperationTimeStatisticsBarFragment target;

    /**
     * findRequiredViewAsType fails if an id is missing from the source view or has the wrong type.
     */
    public OperationTimeStatisticsBarFragment_ViewBinding(OperationTimeStatisticsBarFragment target, View source) {
        this.target = target;

        target.mTopChart = Utils.findRequiredViewAsType(source, R.id.top_chart, "field 'mTopChart'", CombinedChart.class);
        target.mBottomChart = Utils.findRequiredViewAsType(source, R.id.bottom_chart, "field 'mBottomChart'", CombinedChart.class);
        target.mHuan = Utils.findRequiredViewAsType(source, R.id.huan, "field 'mHuan'", TextView.class);
        target.mTong = Utils.findRequiredViewAsType(source, R.id.tong, "field 'mTong'", TextView.class);
        target.mTongNoData = Utils.findRequiredViewAsType(source, R.id.rl_tong_shadow, "field 'mTongNoData'", RelativeLayout.class);
        target.mTongNoData1 = Utils.findRequiredViewAsType(source, R.id.huan_tong_none, "field 'mTongNoData1'", TextView.class);
        target.mHuaNodata = Utils.findRequiredViewAsType(source, R.id.iv_huan_shadow, "field 'mHuaNodata'", RelativeLayout.class);
        target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", LinearLayout.class);
        target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        OperationTimeStatisticsBarFragment target = this.target;
        // A second unbind finds target already null and throws, so bindings can be cleared only
        // once.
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
