/*
 * Connects XCGardenOutpatientFragment's annotated fields to views in its inflated layout, routes
 * taps on the two date labels to its onClick, and undoes all of this in unbind. Each lookup uses a
 * required-view helper, which throws if an id is missing or the view has the wrong type. A
 * successful construction therefore leaves every bound field set.
 */
package com.hr.deanoffice.ui.xsmodule.xcdataanalyze;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class XCGardenOutpatientFragment_ViewBinding implements Unbinder {
    private XCGardenOutpatientFragment target;

    /**
     * Held only so unbind can detach the click listeners after the fragment's own fields have been
     * cleared.
     */
    private View viewDataOne;
    private View viewDataTwo;

    public XCGardenOutpatientFragment_ViewBinding(final XCGardenOutpatientFragment target, View source) {
        this.target = target;

        View view;
        target.tvOutpatientVolume = Utils.findRequiredViewAsType(source, R.id.tv_outpatient_volume, "field 'tvOutpatientVolume'", TextView.class);
        target.tvHospitalization = Utils.findRequiredViewAsType(source, R.id.tv_hospitalization, "field 'tvHospitalization'", TextView.class);
        target.ry = Utils.findRequiredViewAsType(source, R.id.ry, "field 'ry'", RecyclerView.class);
        target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
        target.swip = Utils.findRequiredViewAsType(source, R.id.swip, "field 'swip'", SwipeRefreshLayout.class);
        target.flLoading = Utils.findRequiredViewAsType(source, R.id.fl_loading, "field 'flLoading'", XCLoadingFrameLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_data_one, "field 'tvDataOne' and method 'onClick'");
        target.tvDataOne = Utils.castView(view, R.id.tv_data_one, "field 'tvDataOne'", TextView.class);
        viewDataOne = view;
        // DebouncingOnClickListener ignores repeat taps until it re-enables itself after the
        // current click, so a quick double tap opens only one picker.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_data_two, "field 'tvDataTwo' and method 'onClick'");
        target.tvDataTwo = Utils.castView(view, R.id.tv_data_two, "field 'tvDataTwo'", TextView.class);
        viewDataTwo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvDays = Utils.findRequiredViewAsType(source, R.id.tv_days, "field 'tvDays'", TextView.class);
    }

    @Override
    public void unbind() {
        XCGardenOutpatientFragment target = this.target;
        // A second unbind throws rather than running again, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvOutpatientVolume = null;
        target.tvHospitalization = null;
        target.ry = null;
        target.llRoot = null;
        target.swip = null;
        target.flLoading = null;
        target.tvDataOne = null;
        target.tvDataTwo = null;
        target.tvDays = null;

        // Listeners are removed through the kept references because the fragment's fields were
        // just set to null. The anonymous listeners capture the fragment, so leaving them would
        // keep it reachable from the views.
        viewDataOne.setOnClickListener(null);
        viewDataOne = null;
        viewDataTwo.setOnClickListener(null);
        viewDataTwo = null;
    }
}
