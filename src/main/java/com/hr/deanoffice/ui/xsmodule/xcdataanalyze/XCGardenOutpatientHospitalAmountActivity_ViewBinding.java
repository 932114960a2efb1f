/*
 * Binds XCGardenOutpatientHospitalAmountActivity's back icon, title, radio group, pager and two
 * radio buttons from its layout. Taps on the back icon and on both buttons are sent to
 * onViewClicked. Lookups throw on a missing id or a wrong view type, so construction either sets
 * every bound field or fails. unbind reverses the binding and may be called only once.
 */
package com.hr.deanoffice.ui.xsmodule.xcdataanalyze;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class XCGardenOutpatientHospitalAmountActivity_ViewBinding implements Unbinder {
    private XCGardenOutpatientHospitalAmountActivity target;

    /**
     * Kept so unbind can clear the three click listeners after the activity's fields have been set
     * to null.
     */
    private View viewReturn;
    private View viewPieCheck;
    private View viewBarCheck;

    public XCGardenOutpatientHospitalAmountActivity_ViewBinding(final XCGardenOutpatientHospitalAmountActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.mReturn, "field 'mReturn' and method 'onViewClicked'");
        target.mReturn = Utils.castView(view, R.id.mReturn, "field 'mReturn'", ImageView.class);
        viewReturn = view;
        // Debounced, so a rapid second tap on back or on a tab is ignored until the first click
        // has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The title, group and pager take no listener, so they are only looked up and cast.
        target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
        target.mPagerRg = Utils.findRequiredViewAsType(source, R.id.mPagerRg, "field 'mPagerRg'", RadioGroup.class);
        target.mPager = Utils.findRequiredViewAsType(source, R.id.mPager, "field 'mPager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.mPieCheck, "field 'mPieCheck' and method 'onViewClicked'");
        target.mPieCheck = Utils.castView(view, R.id.mPieCheck, "field 'mPieCheck'", RadioButton.class);
        viewPieCheck = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mBarCheck, "field 'mBarCheck' and method 'onViewClicked'");
        target.mBarCheck = Utils.castView(view, R.id.mBarCheck, "field 'mBarCheck'", RadioButton.class);
        viewBarCheck = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        XCGardenOutpatientHospitalAmountActivity target = this.target;
        // Calling unbind twice throws, since the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mReturn = null;
        target.titleText = null;
        target.mPagerRg = null;
        target.mPager = null;
        target.mPieCheck = null;
        target.mBarCheck = null;

        // Detaching the listeners stops these views from holding the anonymous listeners, which
        // capture the activity.
        viewReturn.setOnClickListener(null);
        viewReturn = null;
        viewPieCheck.setOnClickListener(null);
        viewPieCheck = null;
        viewBarCheck.setOnClickListener(null);
        viewBarCheck = null;
    }
}
