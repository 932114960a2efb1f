/*
 * Attaches an OfficeIncomePieFragment to its layout: finds the two income lists, their no-data
 * labels, the scroll view and the total label by id, and unbind clears all six fields.
 */
package com.hr.deanoffice.ui.fragment;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class OfficeIncomePieFragment_ViewBinding implements Unbinder {
    private OfficeIncomePieFragment target;

    public OfficeIncomePieFragment_ViewBinding(OfficeIncomePieFragment target, View source) {
        this.target = target;

        target.nurse = Utils.findRequiredViewAsType(source, R.id.nurse, "field 'nurse'", RecyclerView.class);
        target.mBotNoData = Utils.findRequiredViewAsType(source, R.id.mBotNoData, "field 'mBotNoData'", TextView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        // The yard list is found under the id chart_lv and the top no-data label under nodata, ids
        // whose names differ from the fields they fill.
        target.yard = Utils.findRequiredViewAsType(source, R.id.chart_lv, "field 'yard'", RecyclerView.class);
        target.mTopNoData = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'mTopNoData'", TextView.class);
        target.tou = Utils.findRequiredViewAsType(source, R.id.tou, "field 'tou'", TextView.class);
    }

    @Override
    public void unbind() {
        OfficeIncomePieFragment target = this.target;
        // The first unbind clears target, so a repeat call throws instead of clearing the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nurse = null;
        target.mBotNoData = null;
        target.scrollView = null;
        target.yard = null;
        target.mTopNoData = null;
        target.tou = null;
    }
}
