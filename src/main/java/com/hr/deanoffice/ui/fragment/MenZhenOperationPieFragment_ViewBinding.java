/*
 * Finds seventeen views of the pie fragment by id, checks each one's type, and assigns it to the
 * matching field: two pies, two combined charts, two lists, two layouts and nine text views.
 * unbind sets every one of those fields back to null. findRequiredViewAsType throws when an id is
 * missing from the layout or its view has another type, and the message names the field. A layout
 * change that drops or retypes any of these ids therefore fails when the binding is created, not
 * later when a chart is used.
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

public class MenZhenOperationPieFragment_ViewBinding implements Unbinder {

    /**
     * Held only until unbind. null afterwards marks this binding as cleared.
     */
    private MenZhenOperationPieFragment target;

    /**
     * The fragment's initView reads these fields to set up its charts and titles, so this
     * constructor must run on the inflated layout before that setup.
     */
    public MenZhenOperationPieFragment_ViewBinding(MenZhenOperationPieFragment target, View source) {
        this.target = target;

        target.DeptTypePieChart = Utils.findRequiredViewAsType(source, R.id.DeptType_PieChart, "field 'DeptTypePieChart'", PieChart.class);
        target.LevelPieChart = Utils.findRequiredViewAsType(source, R.id.Level_PieChart, "field 'LevelPieChart'", PieChart.class);
        target.deptChart = Utils.findRequiredViewAsType(source, R.id.dept_Chart, "field 'deptChart'", CombinedChart.class);
        target.docChart = Utils.findRequiredViewAsType(source, R.id.doc_Chart, "field 'docChart'", CombinedChart.class);
        // Top_Recy is the same id the work fragment binds. Each lookup searches only the source
        // view passed in, so the two fragments get their own lists.
        target.mTopRecy = Utils.findRequiredViewAsType(source, R.id.Top_Recy, "field 'mTopRecy'", RecyclerView.class);
        target.mBottomRecy = Utils.findRequiredViewAsType(source, R.id.bottom_recy, "field 'mBottomRecy'", RecyclerView.class);
        target.tv_work_total = Utils.findRequiredViewAsType(source, R.id.tv_work_total, "field 'tv_work_total'", TextView.class);
        target.textView_tit1 = Utils.findRequiredViewAsType(source, R.id.textView_tit1, "field 'textView_tit1'", TextView.class);
        target.textView_tit2 = Utils.findRequiredViewAsType(source, R.id.textView_tit2, "field 'textView_tit2'", TextView.class);
        target.textView_tit3 = Utils.findRequiredViewAsType(source, R.id.textView_tit3, "field 'textView_tit3'", TextView.class);
        target.textView_tit4 = Utils.findRequiredViewAsType(source, R.id.textView_tit4, "field 'textView_tit4'", TextView.class);
        target.first_pie_lin1 = Utils.findRequiredViewAsType(source, R.id.first_pie_lin1, "field 'first_pie_lin1'", LinearLayout.class);
        target.top_first_pie_nodata_title = Utils.findRequiredViewAsType(source, R.id.top_first_pie_nodata_title, "field 'top_first_pie_nodata_title'", TextView.class);
        target.first_pie_lin2 = Utils.findRequiredViewAsType(source, R.id.first_pie_lin2, "field 'first_pie_lin2'", LinearLayout.class);
        target.top_two_pie_nodata_title = Utils.findRequiredViewAsType(source, R.id.top_two_pie_nodata_title, "field 'top_two_pie_nodata_title'", TextView.class);
        target.bottom_first_nodata_title = Utils.findRequiredViewAsType(source, R.id.bottom_first_nodata_title, "field 'bottom_first_nodata_title'", TextView.class);
        target.bottom_two_nodata_title = Utils.findRequiredViewAsType(source, R.id.bottom_two_nodata_title, "field 'bottom_two_nodata_title'", TextView.class);
    }

    @Override
    public void unbind() {
        MenZhenOperationPieFragment target = this.target;
        // A second unbind throws instead of silently doing nothing, because target is already null
        // after the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is cleared here, so the views can be released while
        // the fragment object may live on.
        target.DeptTypePieChart = null;
        target.LevelPieChart = null;
        target.deptChart = null;
        target.docChart = null;
        target.mTopRecy = null;
        target.mBottomRecy = null;
        target.tv_work_total = null;
        target.textView_tit1 = null;
        target.textView_tit2 = null;
        target.textView_tit3 = null;
        target.textView_tit4 = null;
        target.first_pie_lin1 = null;
        target.top_first_pie_nodata_title = null;
        target.first_pie_lin2 = null;
        target.top_two_pie_nodata_title = null;
        target.bottom_first_nodata_title = null;
        target.bottom_two_nodata_title = null;
    }
}
