/*
 * Connects the views of a NewSurgicalIncomePieFragment layout to that fragment's annotated fields.
 * The constructor finds each of the eleven views by resource id in the root view and stores it on
 * the target, and unbind sets the same fields back to null. The fragment's initView and update
 * methods rely on these fields being set, so they can be used only between construction and
 * unbind.
 */
package com.hr.deanoffice.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class NewSurgicalIncomePieFragment_ViewBinding implements Unbinder {
    private NewSurgicalIncomePieFragment target;

    public NewSurgicalIncomePieFragment_ViewBinding(NewSurgicalIncomePieFragment target, View source) {
        this.target = target;

        // A view missing from source, or of a different class than requested, makes the lookup
        // throw. The ids and types here must therefore match the inflated layout.
        target.tvIncomeTotal = Utils.findRequiredViewAsType(source, R.id.tvIncomeTotal, "field 'tvIncomeTotal'", TextView.class);
        target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tvUnit, "field 'tvUnit'", TextView.class);
        target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tvTotal, "field 'tvTotal'", TextView.class);
        target.ryList1 = Utils.findRequiredViewAsType(source, R.id.ryList1, "field 'ryList1'", RecyclerView.class);
        target.tvNoData1 = Utils.findRequiredViewAsType(source, R.id.tvNoData1, "field 'tvNoData1'", RelativeLayout.class);
        target.ryList2 = Utils.findRequiredViewAsType(source, R.id.ryList2, "field 'ryList2'", RecyclerView.class);
        target.tvNoData2 = Utils.findRequiredViewAsType(source, R.id.tvNoData2, "field 'tvNoData2'", RelativeLayout.class);
        target.ryList3 = Utils.findRequiredViewAsType(source, R.id.ryList3, "field 'ryList3'", RecyclerView.class);
        target.tvNoData3 = Utils.findRequiredViewAsType(source, R.id.tvNoData3, "field 'tvNoData3'", RelativeLayout.class);
        target.ryList4 = Utils.findRequiredViewAsType(source, R.id.ryList4, "field 'ryList4'", RecyclerView.class);
        target.tvNoData4 = Utils.findRequiredViewAsType(source, R.id.tvNoData4, "field 'tvNoData4'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // target is read and this.target is cleared before the fields are nulled, so a repeated
        // unbind hits the null check and throws.
        NewSurgicalIncomePieFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvIncomeTotal = null;
        target.tvUnit = null;
        target.tvTotal = null;
        target.ryList1 = null;
        target.tvNoData1 = null;
        target.ryList2 = null;
        target.tvNoData2 = null;
        target.ryList3 = null;
        target.tvNoData3 = null;
        target.ryList4 = null;
        target.tvNoData4 = null;
    }
}
