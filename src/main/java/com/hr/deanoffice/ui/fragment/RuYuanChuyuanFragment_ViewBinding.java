/*
 * Generated ButterKnife binder that looks up each chart, title, no-data view and container of a
 * RuYuanChuyuanFragment by id in the given root view and stores it in the fragment's fields.
 * unbind later clears those fields.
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

public class RuYuanChuyuanFragment_ViewBinding implements Unbinder {
    private RuYuanChuyuanFragment target;

    public RuYuanChuyuanFragment_ViewBinding(RuYuanChuyuanFragment target, View source) {
        this.target = target;

        // Each lookup fails if the id is absent or the view has another type; the quoted string
        // names the field in that error.
        target.mTopChart = Utils.findRequiredViewAsType(source, R.id.top_chart, "field 'mTopChart'", CombinedChart.class);
        target.mBottomChart = Utils.findRequiredViewAsType(source, R.id.bottom_chart, "field 'mBottomChart'", CombinedChart.class);
        target.mHuan = Utils.findRequiredViewAsType(source, R.id.huan, "field 'mHuan'", TextView.class);
        target.mTong = Utils.findRequiredViewAsType(source, R.id.tong, "field 'mTong'", TextView.class);
        target.mTongNoData = Utils.findRequiredViewAsType(source, R.id.tongNoData, "field 'mTongNoData'", RelativeLayout.class);
        target.mTongNoData1 = Utils.findRequiredViewAsType(source, R.id.tongNoData1, "field 'mTongNoData1'", TextView.class);
        target.mHuaNodata = Utils.findRequiredViewAsType(source, R.id.huanNodata, "field 'mHuaNodata'", RelativeLayout.class);
        target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", LinearLayout.class);
        target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        RuYuanChuyuanFragment target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these fields are set to null, the fragment's update methods must not run, since
        // they use every one of these views.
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
