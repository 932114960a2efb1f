/*
 * Connects the eight view fields of MenZhenDeptWorkFragment to views looked up by id under the
 * given root view. The constructor uses findRequiredViewAsType for each field, which fails when a
 * view is absent or of another type, so the layout must contain all eight ids. unbind drops the
 * stored fragment and nulls every field so the fragment no longer holds the views.
 */
package com.hr.deanoffice.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.charts.PieChart;
import com.hr.deanoffice.R;

public class MenZhenDeptWorkFragment_ViewBinding implements Unbinder {
    private MenZhenDeptWorkFragment target;

    public MenZhenDeptWorkFragment_ViewBinding(MenZhenDeptWorkFragment target, View source) {
        this.target = target;

        target.mTopChart = Utils.findRequiredViewAsType(source, R.id.mTopChart, "field 'mTopChart'", PieChart.class);
        target.mBottomChart = Utils.findRequiredViewAsType(source, R.id.mBottomChart, "field 'mBottomChart'", CombinedChart.class);
        target.LayoutPie = Utils.findRequiredViewAsType(source, R.id.layout_pie, "field 'LayoutPie'", LinearLayout.class);
        target.mNodataText = Utils.findRequiredViewAsType(source, R.id.mNodataText, "field 'mNodataText'", TextView.class);
        target.mBottomNodataText = Utils.findRequiredViewAsType(source, R.id.mBottomNodataText, "field 'mBottomNodataText'", TextView.class);
        target.mDeptSignLayout = Utils.findRequiredViewAsType(source, R.id.mDeptSignLayout, "field 'mDeptSignLayout'", LinearLayout.class);
        target.mTopRecy = Utils.findRequiredViewAsType(source, R.id.mTopRecy, "field 'mTopRecy'", RecyclerView.class);
        target.workType = Utils.findRequiredViewAsType(source, R.id.workType, "field 'workType'", TextView.class);
    }

    @Override
    public void unbind() {
        MenZhenDeptWorkFragment target = this.target;
        // The target is read and cleared before the fields are nulled, so a second call finds null
        // and throws instead of repeating the work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTopChart = null;
        target.mBottomChart = null;
        target.LayoutPie = null;
        target.mNodataText = null;
        target.mBottomNodataText = null;
        target.mDeptSignLayout = null;
        target.mTopRecy = null;
        target.workType = null;
    }
}
