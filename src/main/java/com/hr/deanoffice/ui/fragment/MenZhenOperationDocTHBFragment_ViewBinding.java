/*
 * Connects the fragment's annotated view fields to views in an inflated layout, and later releases
 * them. The constructor looks up each view by id in source and assigns it to the matching field.
 * unbind nulls every field and forgets the target, so it can complete only once per binding.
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

public class MenZhenOperationDocTHBFragment_ViewBinding implements Unbinder {
    /**
     * Kept until unbind runs. A null value afterwards marks the binding as cleared.
     */
    private MenZhenOperationDocTHBFragment target;

    /**
     * Each lookup throws, naming the quoted field in its message, if the id is missing from source
     * or the view is not of the given class. A layout that drops one of these ids therefore fails
     * here, not later with a null field.
     */
    public MenZhenOperationDocTHBFragment_ViewBinding(MenZhenOperationDocTHBFragment target, View source) {
        this.target = target;

        target.mTopLayout = Utils.findRequiredViewAsType(source, R.id.TopLayout, "field 'mTopLayout'", LinearLayout.class);
        target.mTopChart = Utils.findRequiredViewAsType(source, R.id.TopChart, "field 'mTopChart'", CombinedChart.class);
        target.mBottomChart = Utils.findRequiredViewAsType(source, R.id.BottomChart, "field 'mBottomChart'", CombinedChart.class);
        target.mBottomLayout = Utils.findRequiredViewAsType(source, R.id.BottomLayout, "field 'mBottomLayout'", LinearLayout.class);
        target.mTopNoData = Utils.findRequiredViewAsType(source, R.id.TopNoData, "field 'mTopNoData'", TextView.class);
        target.mBottomNoData = Utils.findRequiredViewAsType(source, R.id.BottomNoData, "field 'mBottomNoData'", TextView.class);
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
        // Copies target into a local so the field can be cleared before the view fields are nulled
        // through the local.
        MenZhenOperationDocTHBFragment target = this.target;
        // A second unbind finds target null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once these are nulled, the fragment no longer holds the charts, layouts or text views.
        // Any later use of them from the fragment, such as a setData call, would meet null.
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
