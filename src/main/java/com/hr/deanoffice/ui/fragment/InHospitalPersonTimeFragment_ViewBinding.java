/*
 * Binds the person-time fragment's thirteen view fields to views in the inflated layout and clears
 * them again on unbind.
 */
package com.hr.deanoffice.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class InHospitalPersonTimeFragment_ViewBinding implements Unbinder {
    private InHospitalPersonTimeFragment target;

    /**
     * Every lookup is required and typed, so a layout that lacks one of these ids, or has a
     * different view type under it, fails here during binding rather than later when the field is
     * used.
     */
    public InHospitalPersonTimeFragment_ViewBinding(InHospitalPersonTimeFragment target, View source) {
        this.target = target;
        // These direct writes rely on the fragment's fields being non-private, since this class
        // assigns them from the same package.
        target.tvProInner = Utils.findRequiredViewAsType(source, R.id.tv_pro_inner, "field 'tvProInner'", TextView.class);
        target.tvProOuter = Utils.findRequiredViewAsType(source, R.id.tv_pro_outer, "field 'tvProOuter'", TextView.class);
        target.mTab_1 = Utils.findRequiredViewAsType(source, R.id.mTab_1, "field 'mTab_1'", TextView.class);
        target.mTab_2 = Utils.findRequiredViewAsType(source, R.id.mTab_2, "field 'mTab_2'", TextView.class);
        target.mPager = Utils.findRequiredViewAsType(source, R.id.mPager, "field 'mPager'", ViewPager.class);
        target.mTvWithin = Utils.findRequiredViewAsType(source, R.id.mTvWithin, "field 'mTvWithin'", TextView.class);
        target.mProgressWithin = Utils.findRequiredViewAsType(source, R.id.mProgressWithin, "field 'mProgressWithin'", TextView.class);
        target.mTvOuter = Utils.findRequiredViewAsType(source, R.id.mTvOuter, "field 'mTvOuter'", TextView.class);
        target.mProgressOuter = Utils.findRequiredViewAsType(source, R.id.mProgressOuter, "field 'mProgressOuter'", TextView.class);
        target.llWithin = Utils.findRequiredViewAsType(source, R.id.ll_within, "field 'llWithin'", LinearLayout.class);
        target.llOuter = Utils.findRequiredViewAsType(source, R.id.ll_outer, "field 'llOuter'", LinearLayout.class);
        target.tvPerson = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'tvPerson'", TextView.class);
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    }

    @Override
    public void unbind() {
        // target is read into a local and cleared before the fields are nulled, so the binder
        // drops its fragment reference. The fragment then holds no views, and a repeated call
        // throws because target is already null.
        InHospitalPersonTimeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tvProInner = null;
        target.tvProOuter = null;
        target.mTab_1 = null;
        target.mTab_2 = null;
        target.mPager = null;
        target.mTvWithin = null;
        target.mProgressWithin = null;
        target.mTvOuter = null;
        target.mProgressOuter = null;
        target.llWithin = null;
        target.llOuter = null;
        target.tvPerson = null;
        target.tvNumber = null;
    }
}
