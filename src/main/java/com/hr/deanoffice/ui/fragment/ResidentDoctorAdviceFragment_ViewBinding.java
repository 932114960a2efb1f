/*
 * Connects ResidentDoctorAdviceFragment to its layout. The constructor looks up each view by id
 * and stores it in the fragment's fields, then wires four clickable views to its onViewClicked.
 * Those four views are also kept here so that unbind can detach their listeners and release every
 * reference. After unbind, this binding cannot be used again.
 */
package com.hr.deanoffice.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.hr.deanoffice.R;

public class ResidentDoctorAdviceFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as cleared.
     */
    private ResidentDoctorAdviceFragment target;
    /**
     * Held only so that unbind can remove the listeners set in the constructor.
     */
    private View viewHistory;
    private View viewExamination;
    private View viewHusign;
    private View viewPatientfile;

    public ResidentDoctorAdviceFragment_ViewBinding(ResidentDoctorAdviceFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the inflated layout or the view has a
        // different type, and the quoted text names the field in that error. Whichever layout
        // getLayoutId returned must therefore contain every id below.
        target.tvYzName = Utils.findRequiredViewAsType(source, R.id.tv_yz_name, "field 'tvYzName'", TextView.class);
        target.tvYzSex = Utils.findRequiredViewAsType(source, R.id.tv_yz_sex, "field 'tvYzSex'", TextView.class);
        target.tvYzAge = Utils.findRequiredViewAsType(source, R.id.tv_yz_age, "field 'tvYzAge'", TextView.class);
        target.tvYzNum = Utils.findRequiredViewAsType(source, R.id.tv_yz_num, "field 'tvYzNum'", TextView.class);
        target.tvYzTend = Utils.findRequiredViewAsType(source, R.id.tv_yz_tend, "field 'tvYzTend'", TextView.class);
        target.tvYzPactcode = Utils.findRequiredViewAsType(source, R.id.tv_yz_pactcode, "field 'tvYzPactcode'", TextView.class);
        target.tvYzMoneyNum = Utils.findRequiredViewAsType(source, R.id.tv_yz_moneyNum, "field 'tvYzMoneyNum'", TextView.class);
        target.rootLl = Utils.findRequiredViewAsType(source, R.id.root_ll, "field 'rootLl'", LinearLayout.class);
        target.ll_history = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'll_history'", LinearLayout.class);
        target.flTab = Utils.findRequiredViewAsType(source, R.id.fl_tab, "field 'flTab'", FrameLayout.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.viwpager = Utils.findRequiredViewAsType(source, R.id.viwpager, "field 'viwpager'", ViewPager.class);

        View view;
        // Click views are required too but are not stored in the fragment. Each listener passes
        // the clicked view on, so onViewClicked can switch on its id.
        view = Utils.findRequiredView(source, R.id.tv_doctor_history, "method 'onViewClicked'");
        viewHistory = view;
        // The debouncing listener ignores a click that arrives before handling of the previous
        // click has been reset on the main thread. A quick double tap therefore opens one screen,
        // not two.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_examination, "method 'onViewClicked'");
        viewExamination = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_husign, "method 'onViewClicked'");
        viewHusign = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_patientfile, "method 'onViewClicked'");
        viewPatientfile = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ResidentDoctorAdviceFragment target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first so that the guard above catches any later call.
        this.target = null;

        // Nulls the fragment's view fields. Code that reads them after this point, such as
        // updateView, finds them null.
        target.tvYzName = null;
        target.tvYzSex = null;
        target.tvYzAge = null;
        target.tvYzNum = null;
        target.tvYzTend = null;
        target.tvYzPactcode = null;
        target.tvYzMoneyNum = null;
        target.rootLl = null;
        target.ll_history = null;
        target.flTab = null;
        target.tabLayout = null;
        target.viwpager = null;

        // Removing the listeners stops these views from calling back into the fragment after
        // unbind.
        viewHistory.setOnClickListener(null);
        viewHistory = null;
        viewExamination.setOnClickListener(null);
        viewExamination = null;
        viewHusign.setOnClickListener(null);
        viewHusign = null;
        viewPatientfile.setOnClickListener(null);
        viewPatientfile = null;
    }
}
