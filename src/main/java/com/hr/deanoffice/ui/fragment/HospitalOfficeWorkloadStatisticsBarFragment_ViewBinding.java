/*
 * Connects the six views of the department workload chart layout to the fragment's fields. Every
 * lookup must find a view of the expected type by its id; unbind sets each field back to null and
 * refuses a second call.
 */
package com.hr.deanoffice.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.CombinedChart;

import com.hr.deanoffice.R;

public class HospitalOfficeWorkloadStatisticsBarFragment_ViewBinding implements Unbinder {
    private HospitalOfficeWorkloadStatisticsBarFragment target;

    /**
     * source is the inflated layout root; each id is searched from it.
     */
    public HospitalOfficeWorkloadStatisticsBarFragment_ViewBinding(HospitalOfficeWorkloadStatisticsBarFragment target,
            View source) {
        this.target = target;

        target.mTopChart = Utils.findRequiredViewAsType(source, R.id.top_chart, "field 'mTopChart'", CombinedChart.class);
        target.mBottomChart = Utils.findRequiredViewAsType(source, R.id.bottom_chart, "field 'mBottomChart'", CombinedChart.class);
        target.mHuan = Utils.findRequiredViewAsType(source, R.id.huan, "field 'mHuan'", TextView.class);
        target.mTong = Utils.findRequiredViewAsType(source, R.id.tong, "field 'mTong'", TextView.class);
        // The two no-data containers are looked up as RelativeLayout, the type the fragment's
        // fields declare.
        target.textview_huan_no_data_title = Utils.findRequiredViewAsType(source, R.id.textview_huan_no_data_title, "field 'textview_huan_no_data_title'", RelativeLayout.class);
        target.textview_tong_no_data_title = Utils.findRequiredViewAsType(source, R.id.textview_tong_no_data_title, "field 'textview_tong_no_data_title'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HospitalOfficeWorkloadStatisticsBarFragment target = this.target;
        // The target reference marks whether the binding is still active: once it is null, a
        // repeated unbind throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the fragment's references to the views.
        target.mTopChart = null;
        target.mBottomChart = null;
        target.mHuan = null;
        target.mTong = null;
        target.textview_huan_no_data_title = null;
        target.textview_tong_no_data_title = null;
    }
}
