/*
 * Connects the fragment's annotated fields to views in an inflated layout and later disconnects
 * them. The constructor looks up each id in source and assigns the cast view to the matching
 * field, and unbind sets every one of those fields back to null. MenZhenGHTHBFragment's onSuccess
 * relies on this, skipping its work once mTopChart is null. The constructor runs first, and unbind
 * may run only once after it.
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

public class MenZhenGHTHBFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound; unbind clears it so that a second unbind can be detected.
     */
    private MenZhenGHTHBFragment target;

    /**
     * findRequiredViewAsType throws if an id is absent from source or the view is not of the given
     * class, and the quoted field name goes into that error message. Every field is filled here
     * before the fragment uses any of them.
     */
    public MenZhenGHTHBFragment_ViewBinding(MenZhenGHTHBFragment target, View source) {
        this.target = target;

        target.mTopLayout = Utils.findRequiredViewAsType(source, R.id.mtop_layout, "field 'mTopLayout'", LinearLayout.class);
        target.mTopChart = Utils.findRequiredViewAsType(source, R.id.mtop_chart, "field 'mTopChart'", CombinedChart.class);
        target.mBottomChart = Utils.findRequiredViewAsType(source, R.id.mbottom_chart, "field 'mBottomChart'", CombinedChart.class);
        target.mBottomLayout = Utils.findRequiredViewAsType(source, R.id.mbottom_layout, "field 'mBottomLayout'", LinearLayout.class);
        target.mTopNoData = Utils.findRequiredViewAsType(source, R.id.mtop_no_data, "field 'mTopNoData'", TextView.class);
        target.mBottomNoData = Utils.findRequiredViewAsType(source, R.id.mbottom_no_data, "field 'mBottomNoData'", TextView.class);
        target.top_doc_mom = Utils.findRequiredViewAsType(source, R.id.top_doc_mom, "field 'top_doc_mom'", TextView.class);
        target.top_doc_mom_date = Utils.findRequiredViewAsType(source, R.id.top_doc_mom_date, "field 'top_doc_mom_date'", TextView.class);
        target.top_doc_mom_work_total = Utils.findRequiredViewAsType(source, R.id.top_doc_mom_work_total, "field 'top_doc_mom_work_total'", TextView.class);
        target.top_doc_now_Date = Utils.findRequiredViewAsType(source, R.id.top_doc_now_Date, "field 'top_doc_now_Date'", TextView.class);
        target.top_doc_now_work_total = Utils.findRequiredViewAsType(source, R.id.top_doc_now_work_total, "field 'top_doc_now_work_total'", TextView.class);
        target.bottom_doc_mom = Utils.findRequiredViewAsType(source, R.id.bottom_doc_mom, "field 'bottom_doc_mom'", TextView.class);
        target.bottom_doc_mom_date = Utils.findRequiredViewAsType(source, R.id.bottom_doc_mom_date, "field 'bottom_doc_mom_date'", TextView.class);
        target.bottom_doc_mom_work_total = Utils.findRequiredViewAsType(source, R.id.bottom_doc_mom_work_total, "field 'bottom_doc_mom_work_total'", TextView.class);
        target.bottom_doc_now_Date = Utils.findRequiredViewAsType(source, R.id.bottom_doc_now_Date, "field 'bottom_doc_now_Date'", TextView.class);
        target.bottom_doc_now_work_total = Utils.findRequiredViewAsType(source, R.id.bottom_doc_now_work_total, "field 'bottom_doc_now_work_total'", TextView.class);
        target.top_nodata_relat = Utils.findRequiredViewAsType(source, R.id.top_nodata_relat, "field 'top_nodata_relat'", RelativeLayout.class);
        target.top_nodata_relattwo = Utils.findRequiredViewAsType(source, R.id.top_nodata_relattwo, "field 'top_nodata_relattwo'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        MenZhenGHTHBFragment target = this.target;
        // Calling unbind a second time throws instead of silently clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The link to the target is dropped before its fields are cleared, so this object no
        // longer holds the fragment.
        this.target = null;

        // Each field set in the constructor is cleared here, in the same order, so the fragment
        // keeps no views after unbinding.
        target.mTopLayout = null;
        target.mTopChart = null;
        target.mBottomChart = null;
        target.mBottomLayout = null;
        target.mTopNoData = null;
        target.mBottomNoData = null;
        target.top_doc_mom = null;
        target.top_doc_mom_date = null;
        target.top_doc_mom_work_total = null;
        target.top_doc_now_Date = null;
        target.top_doc_now_work_total = null;
        target.bottom_doc_mom = null;
        target.bottom_doc_mom_date = null;
        target.bottom_doc_mom_work_total = null;
        target.bottom_doc_now_Date = null;
        target.bottom_doc_now_work_total = null;
        target.top_nodata_relat = null;
        target.top_nodata_relattwo = null;
    }
}
