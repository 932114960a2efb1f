/*
 * Finds each view the work fragment uses by id, checks its type, and assigns it to the matching
 * field. unbind later sets those fields back to null. findRequiredViewAsType throws when a view is
 * missing or has another type, naming the field in the message.
 */
package com.hr.deanoffice.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.charts.PieChart;
import com.hr.deanoffice.R;

public class MenZhenOperationDocWorkFragment_ViewBinding implements Unbinder {

    /**
     * Held only until unbind. null afterwards marks this binding as cleared.
     */
    private MenZhenOperationDocWorkFragment target;

    /**
     * The fragment's chart and visibility code reads these fields, so this constructor must run on
     * its inflated layout before that code does.
     */
    public MenZhenOperationDocWorkFragment_ViewBinding(MenZhenOperationDocWorkFragment target, View source) {
        this.target = target;

        target.mTopChart = Utils.findRequiredViewAsType(source, R.id.Top_Chart, "field 'mTopChart'", PieChart.class);
        target.mBottomChart = Utils.findRequiredViewAsType(source, R.id.Bottom_Chart, "field 'mBottomChart'", CombinedChart.class);
        target.mTopRecy = Utils.findRequiredViewAsType(source, R.id.Top_Recy, "field 'mTopRecy'", RecyclerView.class);
        target.workType = Utils.findRequiredViewAsType(source, R.id.work_type, "field 'workType'", TextView.class);
        target.mDeptSignLayout = Utils.findRequiredViewAsType(source, R.id.dept_sign_layout, "field 'mDeptSignLayout'", LinearLayout.class);
        target.LayoutPie = Utils.findRequiredViewAsType(source, R.id.LayoutPie, "field 'LayoutPie'", LinearLayout.class);
        target.top_nodata_relat = Utils.findRequiredViewAsType(source, R.id.top_nodata_relat, "field 'top_nodata_relat'", RelativeLayout.class);
        target.top_nodata_relattwo = Utils.findRequiredViewAsType(source, R.id.top_nodata_relattwo, "field 'top_nodata_relattwo'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        MenZhenOperationDocWorkFragment target = this.target;
        // A second unbind throws instead of silently doing nothing, because target is already null
        // after the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields releases the views while the fragment object may live on.
        target.mTopChart = null;
        target.mBottomChart = null;
        target.mTopRecy = null;
        target.workType = null;
        target.mDeptSignLayout = null;
        target.LayoutPie = null;
        target.top_nodata_relat = null;
        target.top_nodata_relattwo = null;
    }
}
