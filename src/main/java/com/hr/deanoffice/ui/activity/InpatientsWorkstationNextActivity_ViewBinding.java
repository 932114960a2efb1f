/*
 * Binds InpatientsWorkstationNextActivity's annotated fields to views found under source, and
 * sends clicks on the back, QR and search icons to the activity's onViewClicked. unbind reverses
 * this: it nulls the fields and removes the three listeners, and it may run only once.
 */
package com.hr.deanoffice.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import com.hr.deanoffice.R;

public class InpatientsWorkstationNextActivity_ViewBinding implements Unbinder {
    private InpatientsWorkstationNextActivity target;

    /**
     * The clickable views are kept here only so unbind can remove their listeners later.
     */
    private View viewResidentQr;

    private View viewBack;

    private View viewResidentSearch;

    @UiThread
    public InpatientsWorkstationNextActivity_ViewBinding(final InpatientsWorkstationNextActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the layout; the description string
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.iv_resident_qr, "field 'iv_resident_qr' and method 'onViewClicked'");
        target.iv_resident_qr = Utils.castView(view, R.id.iv_resident_qr, "field 'iv_resident_qr'", ImageView.class);
        viewResidentQr = view;
        // The debouncing listener drops rapid repeat taps before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvSelectDept = Utils.findRequiredViewAsType(source, R.id.tv_select_dept, "field 'tvSelectDept'", TextView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.viwpager = Utils.findRequiredViewAsType(source, R.id.viwpager, "field 'viwpager'", ViewPager.class);
        target.rlResidentSelect = Utils.findRequiredViewAsType(source, R.id.rl_resident_select, "field 'rlResidentSelect'", RelativeLayout.class);
        target.rlResidentSearch = Utils.findRequiredViewAsType(source, R.id.rl_resident_search, "field 'rlResidentSearch'", RelativeLayout.class);
        // The back icon gets only a click handler; the activity has no field for it.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_resident_search, "method 'onViewClicked'");
        viewResidentSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        InpatientsWorkstationNextActivity target = this.target;
        // A second call fails here, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_resident_qr = null;
        target.tvSelectDept = null;
        target.tv_title = null;
        target.tabLayout = null;
        target.viwpager = null;
        target.rlResidentSelect = null;
        target.rlResidentSearch = null;

        // Removing the listeners drops the anonymous classes' references to the activity.
        viewResidentQr.setOnClickListener(null);
        viewResidentQr = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewResidentSearch.setOnClickListener(null);
        viewResidentSearch = null;
    }
}
