/*
 * Connects the six views of the doctor workload chart layout to the fragment's fields. Each lookup
 * fails if the id is missing or the view has another type; unbind clears the fields and can run
 * only once.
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

public class HospitalDoctorWorkloadStatisticsBarFragment_ViewBinding implements Unbinder {
    private HospitalDoctorWorkloadStatisticsBarFragment target;

    /**
     * source is the inflated layout root; views are searched by id from there.
     */
    public HospitalDoctorWorkloadStatisticsBarFragment_ViewBinding(HospitalDoctorWorkloadStatisticsBarFragment target,
            View source) {
        this.target = target;

        // Both chart ids must resolve to CombinedChart, or the lookup fails for that field.
        target.mTopChart = Utils.findRequiredViewAsType(source, R.id.top_chart, "field 'mTopChart'", CombinedChart.class);
        target.mBottomChart = Utils.findRequiredViewAsType(source, R.id.bottom_chart, "field 'mBottomChart'", CombinedChart.class);
        target.mHuan = Utils.findRequiredViewAsType(source, R.id.huan, "field 'mHuan'", TextView.class);
        target.mTong = Utils.findRequiredViewAsType(source, R.id.tong, "field 'mTong'", TextView.class);
        target.mNodataTop = Utils.findRequiredViewAsType(source, R.id.top_no_data, "field 'mNodataTop'", RelativeLayout.class);
        target.mNodataBottom = Utils.findRequiredViewAsType(source, R.id.bot_no_data, "field 'mNodataBottom'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HospitalDoctorWorkloadStatisticsBarFragment target = this.target;
        // The target reference doubles as the bound state: null means unbind has already run, and
        // a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the fragment's references to the views.
        target.mTopChart = null;
        target.mBottomChart = null;
        target.mHuan = null;
        target.mTong = null;
        target.mNodataTop = null;
        target.mNodataBottom = null;
    }
}
