/*
 * Binds each annotated view field of the activity to the view with its id inside source, and
 * routes taps on the back control to the activity's onClick. unbind undoes this by setting every
 * bound field to null and removing the click listener, and it can run only once per binding.
 */
package com.hr.deanoffice.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.hr.deanoffice.R;

public class ZaiyuanTotalActivity_ViewBinding implements Unbinder {
    private ZaiyuanTotalActivity target;
    /**
     * Kept so that unbind can still remove the listener after the target's own field has been
     * cleared.
     */
    private View returnView;

    public ZaiyuanTotalActivity_ViewBinding(final ZaiyuanTotalActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an exception naming the field and method when the id is not in
        // the layout, so a missing view fails at bind time rather than later.
        view = Utils.findRequiredView(source, R.id.return_text, "field 'mReturn' and method 'onClick'");
        target.mReturn = Utils.castView(view, R.id.return_text, "field 'mReturn'", ImageView.class);
        returnView = view;
        // ButterKnife's DebouncingOnClickListener ignores a tap that arrives while an earlier tap
        // is still pending, so a quick double tap does not call onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Each lookup also checks the view's class and throws when it does not match the field
        // type.
        target.mTitleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mTitleText'", TextView.class);
        target.mDateText = Utils.findRequiredViewAsType(source, R.id.date_text, "field 'mDateText'", TextView.class);
        target.mTitleTotal = Utils.findRequiredViewAsType(source, R.id.title_total, "field 'mTitleTotal'", TextView.class);
        target.mTopNoData = Utils.findRequiredViewAsType(source, R.id.top_nodata, "field 'mTopNoData'", TextView.class);
        target.mLinTopChart = Utils.findRequiredViewAsType(source, R.id.lin_top_chart, "field 'mLinTopChart'", LinearLayout.class);
        target.mTopPieChart = Utils.findRequiredViewAsType(source, R.id.top_pieChart, "field 'mTopPieChart'", PieChart.class);
        target.mTopRecy = Utils.findRequiredViewAsType(source, R.id.top_recy, "field 'mTopRecy'", RecyclerView.class);
        target.mBottomNoData = Utils.findRequiredViewAsType(source, R.id.bottom_nodata, "field 'mBottomNoData'", TextView.class);
        target.mLinBottomChart = Utils.findRequiredViewAsType(source, R.id.lin_bottom_chart, "field 'mLinBottomChart'", LinearLayout.class);
        target.mBottomPieChart = Utils.findRequiredViewAsType(source, R.id.bottom_pieChart, "field 'mBottomPieChart'", PieChart.class);
        target.mBottomRecy = Utils.findRequiredViewAsType(source, R.id.bottom_recy, "field 'mBottomRecy'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ZaiyuanTotalActivity target = this.target;
        // A second call throws, because the first call cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mReturn = null;
        target.mTitleText = null;
        target.mDateText = null;
        target.mTitleTotal = null;
        target.mTopNoData = null;
        target.mLinTopChart = null;
        target.mTopPieChart = null;
        target.mTopRecy = null;
        target.mBottomNoData = null;
        target.mLinBottomChart = null;
        target.mBottomPieChart = null;
        target.mBottomRecy = null;

        // Removing the listener drops its hold on the activity, which the anonymous listener
        // captured as target.
        returnView.setOnClickListener(null);
        returnView = null;

    }
}
