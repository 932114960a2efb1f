/*
 * Connects WorkStationActivity to its inflated layout. Each required view is looked up by id and
 * stored in the activity's field, and three of them forward clicks to the activity's single
 * onClick, which branches on the view id. unbind reverses all of this and can run only once per
 * binding.
 */
package com.hr.deanoffice.ui.workstation;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.hr.deanoffice.R;

/**
 * 工作站
 */
public class WorkStationActivity_ViewBinding implements Unbinder {
    private WorkStationActivity target;
    /**
     * Kept only so unbind can detach their click listeners.
     */
    private View selectDepartmentsView;
    private View searchQrView;
    private View backView;

    public WorkStationActivity_ViewBinding(final WorkStationActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the quoted description if the id is missing from the layout,
        // so binding cannot finish without these views.
        view = Utils.findRequiredView(source, R.id.ws_select_departments, "field 'mWSSelectDepartments' and method 'onClick'");
        target.mWSSelectDepartments = Utils.castView(view, R.id.ws_select_departments, "field 'mWSSelectDepartments'", TextView.class);
        selectDepartmentsView = view;
        // The debouncing listener drops rapid repeat taps, so a quick double tap does not start
        // two department requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mWSMenuTab = Utils.findRequiredViewAsType(source, R.id.ws_menu_tab, "field 'mWSMenuTab'", TabLayout.class);
        target.mWSViewPager = Utils.findRequiredViewAsType(source, R.id.ws_view_pager, "field 'mWSViewPager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.bow_search_qr, "field 'bowSearchQrIv' and method 'onClick'");
        target.bowSearchQrIv = Utils.castView(view, R.id.bow_search_qr, "field 'bowSearchQrIv'", ImageView.class);
        searchQrView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.workStationTitle = Utils.findRequiredViewAsType(source, R.id.rl_ws_title, "field 'workStationTitle'", RelativeLayout.class);
        // The back view has no field. It is kept only for its listener.
        view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        WorkStationActivity target = this.target;
        // A second unbind throws, since the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fields and listeners are cleared so the views and this binding no longer refer to
        // the activity.
        target.mWSSelectDepartments = null;
        target.mWSMenuTab = null;
        target.mWSViewPager = null;
        target.bowSearchQrIv = null;
        target.workStationTitle = null;

        selectDepartmentsView.setOnClickListener(null);
        selectDepartmentsView = null;
        searchQrView.setOnClickListener(null);
        searchQrView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
