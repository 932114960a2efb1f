/*
 * Binds the fragment's eight annotated view fields by looking each id up in the source view, and
 * clears them again on unbind. The string passed with each lookup names the field, so a missing or
 * wrongly typed view fails with a message pointing at that field.
 */
package com.hr.deanoffice.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

/**
 * Holds the fragment only between construction and unbind; a null target means the bindings were
 * already cleared.
 */
public class NewHospitalizationIncomePieFragment_ViewBinding implements Unbinder {
    private NewHospitalizationIncomePieFragment target;

    public NewHospitalizationIncomePieFragment_ViewBinding(NewHospitalizationIncomePieFragment target, View source) {
        this.target = target;

        target.tvIncomeTotal = Utils.findRequiredViewAsType(source, R.id.tv_income_total, "field 'tvIncomeTotal'", TextView.class);
        target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
        target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
        target.ryList1 = Utils.findRequiredViewAsType(source, R.id.ry_list_new1, "field 'ryList1'", RecyclerView.class);
        target.rlNoData1 = Utils.findRequiredViewAsType(source, R.id.rl_noData_new1, "field 'rlNoData1'", RelativeLayout.class);
        target.ryList2 = Utils.findRequiredViewAsType(source, R.id.ry_list_new2, "field 'ryList2'", RecyclerView.class);
        target.rlNoData2 = Utils.findRequiredViewAsType(source, R.id.rl_noData_new2, "field 'rlNoData2'", RelativeLayout.class);
        target.tvNoRcyData = Utils.findRequiredViewAsType(source, R.id.tv_no_rcy_data, "field 'tvNoRcyData'", TextView.class);
    }

    @Override
    public void unbind() {
        // Reading target into a local and nulling the field before clearing the views makes a
        // second unbind throw instead of running twice.
        NewHospitalizationIncomePieFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvIncomeTotal = null;
        target.tvUnit = null;
        target.tvTotal = null;
        target.ryList1 = null;
        target.rlNoData1 = null;
        target.ryList2 = null;
        target.rlNoData2 = null;
        target.tvNoRcyData = null;
    }
}
