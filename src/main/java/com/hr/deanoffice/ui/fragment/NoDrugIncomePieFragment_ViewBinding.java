/*
 * Connects a NoDrugIncomePieFragment to its inflated layout: the constructor finds the chart list
 * and the no-data label by id and stores them in the fragment's fields, and unbind sets those
 * fields back to null.
 */
package com.hr.deanoffice.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class NoDrugIncomePieFragment_ViewBinding implements Unbinder {
    private NoDrugIncomePieFragment target;

    public NoDrugIncomePieFragment_ViewBinding(NoDrugIncomePieFragment target, View source) {
        this.target = target;

        target.mChartLv = Utils.findRequiredViewAsType(source, R.id.chart_lv, "field 'mChartLv'", RecyclerView.class);
        target.mNodata = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'mNodata'", TextView.class);
    }

    @Override
    public void unbind() {
        NoDrugIncomePieFragment target = this.target;
        // target is cleared on the first unbind, so a second call fails here instead of running
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mChartLv = null;
        target.mNodata = null;
    }
}
