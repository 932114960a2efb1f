/*
 * Binds an InpatientsHistoricalInspectionActivity to its layout. The constructor finds and casts
 * the six views that the activity declares with @BindView. It then attaches a click listener on
 * iv_back_click that calls onViewClicked, and keeps that view in view2131297326 so that unbind can
 * remove the listener later. unbind clears the six fields and the listener, and it may be called
 * only once.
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

public class InpatientsHistoricalInspectionActivity_ViewBinding implements Unbinder {

    private InpatientsHistoricalInspectionActivity target;

    private View view2131297326;

    /**
     * Each lookup throws if the id is missing from source or the view has another type, so the
     * layout must contain all six views and iv_back_click.
     */
    public InpatientsHistoricalInspectionActivity_ViewBinding(InpatientsHistoricalInspectionActivity target, View source) {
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
        // The debouncing listener forwards to onViewClicked, which finishes the activity; the
        // anonymous class holds the activity through target.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        InpatientsHistoricalInspectionActivity target = this.target;
        // A second call fails here, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.rlResidentSelect = null;
        target.rlResidentSearch = null;
        target.xr = null;
        target.ry = null;
        target.ivBack = null;

        // Removing the listener drops the last reference from the view back to the activity.
        view2131297326.setOnClickListener(null);
        view2131297326 = null;
    }
}
