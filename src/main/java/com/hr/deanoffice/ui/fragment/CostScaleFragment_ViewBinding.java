/*
 * Butter Knife binding for CostScaleFragment. The constructor looks up the pie chart and nine
 * ratio TextViews by id within source and stores them in the fragment's fields; unbind clears
 * them. findRequiredViewAsType throws IllegalStateException naming the field when an id is missing
 * from the layout or has the wrong view type, so the layout must contain every id listed here.
 */
package com.hr.deanoffice.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;
import com.hr.deanoffice.ui.view.MyPieChart;

public class CostScaleFragment_ViewBinding implements Unbinder {
    private CostScaleFragment target;

    public CostScaleFragment_ViewBinding(CostScaleFragment target, View source) {
        this.target = target;

        target.mPieChart = Utils.findRequiredViewAsType(source, R.id.mPieChart, "field 'mPieChart'", MyPieChart.class);
        target.mTvYpfbl = Utils.findRequiredViewAsType(source, R.id.mTvYpfbl, "field 'mTvYpfbl'", TextView.class);
        target.mTvHcfbl = Utils.findRequiredViewAsType(source, R.id.mTvHcfbl, "field 'mTvHcfbl'", TextView.class);
        target.mTvHyfbl = Utils.findRequiredViewAsType(source, R.id.mTvHyfbl, "field 'mTvHyfbl'", TextView.class);
        target.mTvJcfbl = Utils.findRequiredViewAsType(source, R.id.mTvJcfbl, "field 'mTvJcfbl'", TextView.class);
        target.mTvSsfbl = Utils.findRequiredViewAsType(source, R.id.mTvSsfbl, "field 'mTvSsfbl'", TextView.class);
        target.mTvZlfbl = Utils.findRequiredViewAsType(source, R.id.mTvZlfbl, "field 'mTvZlfbl'", TextView.class);
        target.mTvQtfybl = Utils.findRequiredViewAsType(source, R.id.mTvQtfybl, "field 'mTvQtfybl'", TextView.class);
        target.mTvHlcwzcghfbl = Utils.findRequiredViewAsType(source, R.id.mTvHlcwzcghfbl, "field 'mTvHlcwzcghfbl'", TextView.class);
        target.mTvHczyfypbl = Utils.findRequiredViewAsType(source, R.id.mTvHczyfypbl, "field 'mTvHczyfypbl'", TextView.class);
    }

    @Override
    public void unbind() {
        // Clearing target first makes a second unbind fail with IllegalStateException instead of
        // clearing the fields again.
        CostScaleFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each view reference means the fragment no longer holds views from the released
        // layout.
        target.mPieChart = null;
        target.mTvYpfbl = null;
        target.mTvHcfbl = null;
        target.mTvHyfbl = null;
        target.mTvJcfbl = null;
        target.mTvSsfbl = null;
        target.mTvZlfbl = null;
        target.mTvQtfybl = null;
        target.mTvHlcwzcghfbl = null;
        target.mTvHczyfypbl = null;
    }
}
