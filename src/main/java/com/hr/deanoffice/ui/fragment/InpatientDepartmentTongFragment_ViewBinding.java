/*
 * Binds InpatientDepartmentTongFragment's views in Butter Knife style. The constructor looks up
 * the two charts and four text views by id in the given root view and assigns them to the
 * fragment's fields, and unbind sets those fields back to null. Every lookup uses
 * findRequiredViewAsType, which fails when an id is absent or has another view type, so the layout
 * must contain all six.
 */
package com.hr.deanoffice.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.CombinedChart;

import com.hr.deanoffice.R;

public class InpatientDepartmentTongFragment_ViewBinding implements Unbinder {
    private InpatientDepartmentTongFragment target;

    /**
     * activity_fragment_check is the root view searched for every id; the fragment's fields are
     * set directly, so they must not be private.
     */
    public InpatientDepartmentTongFragment_ViewBinding(InpatientDepartmentTongFragment target,
                                                       View activity_fragment_check) {
        this.target = target;
        target.mTopChart = Utils.findRequiredViewAsType(activity_fragment_check,
                R.id.top_chart, "field 'mTopChart'",
                CombinedChart.class);
        target.mBottomChart = Utils.findRequiredViewAsType(activity_fragment_check,
                R.id.bottom_chart, "field " +
                "'mBottomChart'", CombinedChart.class);
        target.mHuan = Utils.findRequiredViewAsType(activity_fragment_check,
                R.id.huan, "field " +
                "'mHuan'", TextView.class);
        target.mTong = Utils.findRequiredViewAsType(activity_fragment_check,
                R.id.tong,
                "field 'mTong'", TextView.class);
        target.textview_huan_no_data_title = Utils.findRequiredViewAsType(activity_fragment_check,
                R.id.textview_huan_no_data_title,
                "field 'textview_huan_no_data_title'", TextView.class);
        target.textview_tong_no_data_title = Utils.findRequiredViewAsType(activity_fragment_check,
                R.id.textview_tong_no_data_title,
                "field 'textview_tong_no_data_title'", TextView.class);

    }

    @Override
    public void unbind() {
        InpatientDepartmentTongFragment target = this.target;
        // A binder can be unbound once; a second call throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, fragment code that touches these views sees null, which the request
        // callbacks must allow for.
        target.mTopChart = null;
        target.mBottomChart = null;
        target.mHuan = null;
        target.mTong = null;
        target.textview_huan_no_data_title = null;
        target.textview_tong_no_data_title = null;
    }
}
