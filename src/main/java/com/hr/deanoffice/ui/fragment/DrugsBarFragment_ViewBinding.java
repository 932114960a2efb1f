/*
 * Assigns DrugsBarFragment's six view fields from views found by id under the given root;
 * findRequiredViewAsType throws when a view is missing or has another type. unbind sets those
 * fields back to null.
 */
package com.hr.deanoffice.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.CombinedChart;
import com.hr.deanoffice.R;

public class DrugsBarFragment_ViewBinding implements Unbinder {
    private DrugsBarFragment target;

    public DrugsBarFragment_ViewBinding(DrugsBarFragment target, View source) {
        this.target = target;

        target.mTopChart = Utils.findRequiredViewAsType(source, R.id.combined_chart, "field 'mTopChart'", CombinedChart.class);
        target.mBottomChart = Utils.findRequiredViewAsType(source, R.id.lc_bottom, "field 'mBottomChart'", CombinedChart.class);
        target.mHuan = Utils.findRequiredViewAsType(source, R.id.tv_huan, "field 'mHuan'", TextView.class);
        target.mTong = Utils.findRequiredViewAsType(source, R.id.tv_tong, "field 'mTong'", TextView.class);
        target.mTongNoData = Utils.findRequiredViewAsType(source, R.id.tong_nodata, "field 'mTongNoData'", TextView.class);
        target.mHuanNoData = Utils.findRequiredViewAsType(source, R.id.huan_nodata, "field 'mHuanNoData'", TextView.class);
    }

    @Override
    public void unbind() {
        DrugsBarFragment target = this.target;
        // target is set to null on the first unbind, so a second call throws here. Because target
        // is cleared before the fields, a repeat call fails before it touches the fragment.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTopChart = null;
        target.mBottomChart = null;
        target.mHuan = null;
        target.mTong = null;
        target.mTongNoData = null;
        target.mHuanNoData = null;
    }
}
