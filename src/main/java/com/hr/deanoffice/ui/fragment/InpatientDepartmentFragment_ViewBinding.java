/*
 * Connects the fragment's view fields to the views in an inflated layout, looking each one up by
 * id and checking its type, and later clears them again. The constructor assigns all eight fields
 * at once. findRequiredViewAsType fails when a view is missing or has another type, naming the
 * field in its message. unbind nulls the same eight fields and the stored target, so it may run
 * only once; a second call throws an IllegalStateException.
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

public class InpatientDepartmentFragment_ViewBinding implements Unbinder {
    /**
     * Set only between construction and unbind; null means the bindings have already been cleared.
     */
    private InpatientDepartmentFragment target;

    public InpatientDepartmentFragment_ViewBinding(InpatientDepartmentFragment target, View source) {
        this.target = target;

        target.top_pie_lin = Utils.findRequiredViewAsType(source, R.id.top_pie_lin, "field 'top_pie_lin'", LinearLayout.class);
        target.mTopChart = Utils.findRequiredViewAsType(source, R.id.mTopChart, "field 'mTopChart'", PieChart.class);
        target.icon_company = Utils.findRequiredViewAsType(source, R.id.icon_company, "field 'icon_company'", LinearLayout.class);
        target.mBottomChart = Utils.findRequiredViewAsType(source, R.id.mBottomChart, "field 'mBottomChart'", CombinedChart.class);
        target.mTopRecy = Utils.findRequiredViewAsType(source, R.id.mTopRecy, "field 'mTopRecy'", androidx.recyclerview.widget.RecyclerView.class);
        target.workType = Utils.findRequiredViewAsType(source, R.id.work_type, "field 'workType'", TextView.class);
        target.top_nodata_title = Utils.findRequiredViewAsType(source, R.id.top_nodata_title, "field 'top_nodata_title'", TextView.class);
        target.bottom_nodata_title = Utils.findRequiredViewAsType(source, R.id.bottom_nodata_title, "field 'bottom_nodata_title'", TextView.class);
    }

    @Override
    public void unbind() {
        InpatientDepartmentFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.top_pie_lin = null;
        target.mTopChart = null;
        target.icon_company = null;
        target.mBottomChart = null;
        target.mTopRecy = null;
        target.workType = null;
        target.top_nodata_title = null;
        target.bottom_nodata_title = null;
    }
}
