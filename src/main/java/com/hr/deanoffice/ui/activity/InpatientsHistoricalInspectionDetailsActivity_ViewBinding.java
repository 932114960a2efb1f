/*
 * Binds an InpatientsHistoricalInspectionDetailsActivity to its layout. The constructor stores six
 * typed views in the activity's fields and sends clicks on iv_back_click to onViewClicked. That
 * clickable view is kept in view2131297326 so that unbind can detach its listener. unbind must
 * follow the constructor and may run only once; it nulls the fields and removes the listener.
 */
package com.hr.deanoffice.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;
import com.hr.deanoffice.parent.view.refreshview.XRefreshView;

public class InpatientsHistoricalInspectionDetailsActivity_ViewBinding implements Unbinder {

    private InpatientsHistoricalInspectionDetailsActivity target;

    private View view2131297326;

    /**
     * Every lookup throws when its id is absent from source or the view has the wrong type, so the
     * layout must supply all six views plus iv_back_click.
     */
    public InpatientsHistoricalInspectionDetailsActivity_ViewBinding(InpatientsHistoricalInspectionDetailsActivity target,
                                                                     View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rlResidentSelect = Utils.findRequiredViewAsType(source, R.id.rl_resident_select, "field 'rlResidentSelect'", RelativeLayout.class);
        target.rlResidentSearch = Utils.findRequiredViewAsType(source, R.id.rl_resident_search, "field 'rlResidentSearch'", RelativeLayout.class);
        target.xr = Utils.findRequiredViewAsType(source, R.id.xr, "field 'xr'", XRefreshView.class);
        target.ry = Utils.findRequiredViewAsType(source, R.id.ry, "field 'ry'", RecyclerView.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_back_click, "method 'onViewClicked'");
        view2131297326 = view;
        // Clicks pass through a debouncing listener that calls onViewClicked, which finishes the
        // activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        InpatientsHistoricalInspectionDetailsActivity target = this.target;
        // A null target means unbind already ran, so a repeated call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.rlResidentSelect = null;
        target.rlResidentSearch = null;
        target.xr = null;
        target.ry = null;
        target.ivBack = null;

        // Clearing the listener stops the view from keeping the activity reachable through the
        // anonymous handler.
        view2131297326.setOnClickListener(null);
        view2131297326 = null;
    }
}
