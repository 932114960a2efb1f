/*
 * Binds the chart fragment's eight view fields to views in the inflated layout and clears them
 * again on unbind.
 */
package com.hr.deanoffice.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.hr.deanoffice.R;

public class InComePieChartFragment_ViewBinding implements Unbinder {
    private InComePieChartFragment target;

    /**
     * Each lookup is required: Butter Knife's Utils throws if the id is missing from the layout or
     * the view has another type, so layout edits must keep these ids and types.
     */
    public InComePieChartFragment_ViewBinding(InComePieChartFragment target, View source) {
        this.target = target;
        target.mTopPieChart = Utils.findRequiredViewAsType(source, R.id.mTopPieChart, "field 'mTopPieChart'", PieChart.class);
        target.mGridRecy = Utils.findRequiredViewAsType(source, R.id.mGridRecy, "field 'mGridRecy'", RecyclerView.class);
        target.mNodataText = Utils.findRequiredViewAsType(source, R.id.mNodataText, "field 'mNodataText'", TextView.class);
        target.mTableTitle = Utils.findRequiredViewAsType(source, R.id.mTableTitle, "field 'mTableTitle'", LinearLayout.class);
        target.headerBottomLine = Utils.findRequiredView(source, R.id.header_bottom_line, "field 'headerBottomLine'");
        target.headerTopLine = Utils.findRequiredView(source, R.id.header_top_line, "field 'headerTopLine'");
        target.mTopRecy = Utils.findRequiredViewAsType(source, R.id.mTopRecy, "field 'mTopRecy'", RecyclerView.class);
        target.mTopLin = Utils.findRequiredViewAsType(source, R.id.mTopLin, "field 'mTopLin'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        InComePieChartFragment target = this.target;
        // A second unbind fails fast instead of doing nothing; target is cleared before the
        // fields, so the binder keeps no reference to the fragment afterwards.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mTopPieChart = null;
        target.mGridRecy = null;
        target.mNodataText = null;
        target.mTableTitle = null;
        target.headerBottomLine = null;
        target.headerTopLine = null;
        target.mTopRecy = null;
        target.mTopLin = null;
    }
}
