/*
 * Binds the chart, title bar and count text of PerHospitalRiActivity from the source view, and
 * clears those fields again on unbind.
 */
package com.hr.deanoffice.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.CombinedChart;
import com.hr.deanoffice.R;
import com.hr.deanoffice.parent.view.TitleBarView;

public class PerHospitalRiActivity_ViewBinding implements Unbinder {
    private PerHospitalRiActivity target;

    public PerHospitalRiActivity_ViewBinding(PerHospitalRiActivity target, View source) {
        this.target = target;

        // Each lookup throws if the layout lacks the id or holds a different view type, so a
        // layout mismatch fails at bind time.
        target.mCombinedChart = Utils.findRequiredViewAsType(source, R.id.specialty, "field 'mCombinedChart'", CombinedChart.class);
        target.titleBarView = Utils.findRequiredViewAsType(source, R.id.topTitleBarView, "field 'titleBarView'", TitleBarView.class);
        target.textView_num_txt = Utils.findRequiredViewAsType(source,R.id.textView_num_txt,"field 'textView_num_txt'", TextView.class);
    }

    @Override
    public void unbind() {
        PerHospitalRiActivity target = this.target;
        // A second unbind call throws, because the target was already cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mCombinedChart = null;
        target.titleBarView = null;
        target.textView_num_txt = null;
    }
}
