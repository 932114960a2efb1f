/*
 * Binds the surgery application fragment's header views and its two clickable labels to the
 * fragment. The constructor fills each field and sends clicks on both labels to the fragment's
 * onViewClicked(View), and unbind clears them once.
 */
package com.hr.deanoffice.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

/**
 * Implements Butter Knife's Unbinder; the fragment keeps it for the life of one view hierarchy.
 */
public class ResidentDoctorSurgeryApplicationFragment_ViewBinding implements Unbinder {
    private ResidentDoctorSurgeryApplicationFragment target;
    /**
     * Kept so unbind can remove the listener after the typed field has been cleared.
     */
    private View residentHisView;
    /**
     * tv_other has no fragment field, so this reference is the only handle left for removing its
     * listener.
     */
    private View otherView;

    /**
     * A missing id or the wrong view type in the layout throws here.
     */
    public ResidentDoctorSurgeryApplicationFragment_ViewBinding(final ResidentDoctorSurgeryApplicationFragment target, View source) {
        this.target = target;
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvYzName = Utils.findRequiredViewAsType(source, R.id.tv_yz_name, "field 'tvYzName'", TextView.class);
        target.tvYzSex = Utils.findRequiredViewAsType(source, R.id.tv_yz_sex, "field 'tvYzSex'", TextView.class);
        target.tvYzAge = Utils.findRequiredViewAsType(source, R.id.tv_yz_age, "field 'tvYzAge'", TextView.class);
        target.tvYzNum = Utils.findRequiredViewAsType(source, R.id.tv_yz_num, "field 'tvYzNum'", TextView.class);
        target.tvYzTend = Utils.findRequiredViewAsType(source, R.id.tv_yz_tend, "field 'tvYzTend'", TextView.class);
        target.tvYzPactcode = Utils.findRequiredViewAsType(source, R.id.tv_yz_pactcode, "field 'tvYzPactcode'", TextView.class);
        target.tvYzMoneyNum = Utils.findRequiredViewAsType(source, R.id.tv_yz_money_num, "field 'tvYzMoneyNum'", TextView.class);
        target.rootLl = Utils.findRequiredViewAsType(source, R.id.root_ll, "field 'rootLl'", LinearLayout.class);
        target.ll_history_application = Utils.findRequiredViewAsType(source, R.id.ll_history_application, "field 'll_history_application'", LinearLayout.class);
        // Found as a plain View, because it serves as both a field and a click target.
        residentHisView = Utils.findRequiredView(source, R.id.tv_resident_his, "field 'tv_resident_his' and method 'onViewClicked'");
        target.tv_resident_his = Utils.castView(residentHisView, R.id.tv_resident_his, "field 'tv_resident_his'", TextView.class);
        residentHisView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Bound for its click only, so its type is never checked.
        otherView = Utils.findRequiredView(source, R.id.tv_other, "method 'onViewClicked'");
        // Passes the clicked view along, and the fragment switches on its id.
        otherView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        ResidentDoctorSurgeryApplicationFragment target = this.target;
        // A second unbind throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.ivBack = null;
        target.tvYzName = null;
        target.tvYzSex = null;
        target.tvYzAge = null;
        target.tvYzNum = null;
        target.tvYzTend = null;
        target.tvYzPactcode = null;
        target.tvYzMoneyNum = null;
        target.rootLl = null;
        target.ll_history_application = null;
        target.tv_resident_his = null;

        // Removing both listeners stops the old views from keeping a reference to the fragment.
        residentHisView.setOnClickListener(null);
        residentHisView = null;
        otherView.setOnClickListener(null);
        otherView = null;
    }
}
