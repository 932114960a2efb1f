/*
 * Attaches an OperationOfficeWorkloadBarFragment to its layout: finds both charts, the two text
 * views and the two no-data layouts by id, and unbind sets all six fields back to null.
 */
package com.hr.deanoffice.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.CombinedChart;
import com.hr.deanoffice.R;

public class OperationOfficeWorkloadBarFragment_ViewBinding implements Unbinder {
    private OperationOfficeWorkloadBarFragment target;

    public OperationOfficeWorkloadBarFragment_ViewBinding(OperationOfficeWorkloadBarFragment target, View source) {
        this.target = target;

        target.mTopChart = Utils.findRequiredViewAsType(source, R.id.mTopChart, "field 'mTopChart'", CombinedChart.class);
        target.mBottomChart = Utils.findRequiredViewAsType(source, R.id.mBottomChart, "field 'mBottomChart'", CombinedChart.class);
        target.mHuan = Utils.findRequiredViewAsType(source, R.id.mHuan, "field 'mHuan'", TextView.class);
        target.mTong = Utils.findRequiredViewAsType(source, R.id.mTong, "field 'mTong'", TextView.class);
        target.mNodataTop = Utils.findRequiredViewAsType(source, R.id.mNodataTop, "field 'mNodataTop'", RelativeLayout.class);
        // mNodataBottom is found under the id mBotNoData; if that id is missing or the view found
        // there is not a RelativeLayout, the lookup fails.
        target.mNodataBottom = Utils.findRequiredViewAsType(source, R.id.mBotNoData, "field 'mNodataBottom'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        OperationOfficeWorkloadBarFragment target = this.target;
        // The first unbind clears target, so any later call throws before touching the fields.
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
