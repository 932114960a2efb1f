/*
 * Connects the fragment's view fields to the views of its layout and releases them again. The
 * constructor looks up each id under the given root view and casts the result to the field's type,
 * failing when a view is missing or has another class. unbind sets every field back to null and
 * drops the fragment. Fragment code relies on that null: onSuccess returns early once mTopChart
 * has been cleared.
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

public class MenZhenDocTHBFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks bindings that are already released.
     */
    private MenZhenDocTHBFragment target;

    /**
     * Each lookup passes a field description that the library puts into its error message when the
     * id is absent or the view has the wrong class.
     */
    public MenZhenDocTHBFragment_ViewBinding(MenZhenDocTHBFragment target, View source) {
        this.target = target;

        target.mTopLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'mTopLayout'", LinearLayout .class);
        target.mBottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'mBottomLayout'", LinearLayout .class);
        target.mTopNoData = Utils.findRequiredViewAsType(source, R.id.top_nodata, "field 'mTopNoData'", TextView.class);
        target.mBottomNoData = Utils.findRequiredViewAsType(source, R.id.bottom_nodata, "field 'mBottomNoData'", TextView.class);
        target.mTopChart = Utils.findRequiredViewAsType(source, R.id.top_bar_chart, "field 'mTopChart'", CombinedChart.class);
        target.mBottomChart = Utils.findRequiredViewAsType(source, R.id.bottom_bar_chart, "field 'mBottomChart'", CombinedChart.class);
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
        MenZhenDocTHBFragment target = this.target;
        // A second call to unbind throws IllegalStateException instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The fragment reference is dropped before its fields are cleared, so this binding no
        // longer holds the fragment.
        this.target = null;

        target.mTopLayout=null;
        target.mBottomLayout=null;
        target.mTopNoData=null;
        target.mBottomNoData=null;
        // Nulling mTopChart is what lets a late network reply in the fragment detect that its
        // views are gone.
        target.mTopChart=null;
        target.mBottomChart=null;
        target.top_doc_mom=null;
        target.top_doc_mom_date=null;
        target.top_doc_mom_work_total=null;
        target.top_doc_now_Date=null;
        target.top_doc_now_work_total=null;
        target.bottom_doc_mom=null;
        target.bottom_doc_mom_date=null;
        target.bottom_doc_mom_work_total=null;
        target.bottom_doc_now_Date=null;
        target.bottom_doc_now_work_total=null;
        target.top_nodata_relat=null;
        target.top_nodata_relattwo=null;
    }
}
