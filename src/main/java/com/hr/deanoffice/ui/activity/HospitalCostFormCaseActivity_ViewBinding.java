/*
 * Connects HospitalCostFormCaseActivity's view fields to the views inside a given root view, and
 * routes clicks on four of them to the activity's onClick. The constructor looks up each id once.
 * It casts the view to the field's type, stores it on the activity, and keeps its own reference to
 * each clickable view. unbind reverses this in one pass: it nulls the activity's fields, then
 * detaches and drops the four listeners. A second unbind throws, because target is null from the
 * first.
 */
package com.hr.deanoffice.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import com.hr.deanoffice.R;

public class HospitalCostFormCaseActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null, and that null is how a repeated unbind is
     * detected.
     */
    private HospitalCostFormCaseActivity target;
    /**
     * The four clickable views are kept here so that unbind can still reach them to remove their
     * listeners after the activity's own fields have been nulled.
     */
    private View viewNext;
    private View viewLast;
    private View viewReturn;
    private View viewSelectDate;

    public HospitalCostFormCaseActivity_ViewBinding(final HospitalCostFormCaseActivity hospitalCostFormCaseActivity, View view) {
        this.target = hospitalCostFormCaseActivity;
        // findRequiredView fails with an exception built from this description text when the id is
        // absent from the root. castView then checks the view against the field's type before
        // assigning it.
        View findRequiredView = Utils.findRequiredView(view, R.id.mReturn, "field 'mReturn' and method 'onClick'");
        hospitalCostFormCaseActivity.mReturn = Utils.castView(findRequiredView, R.id.mReturn, "field 'mReturn'", ImageView.class);
        this.viewReturn = findRequiredView;
        // Each listener captures the activity and forwards to its single onClick, which tells the
        // four views apart by id. DebouncingOnClickListener folds rapid repeated taps into one
        // call to doClick.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                hospitalCostFormCaseActivity.onClick(view2);
            }
        });
        // Views with no click handler are bound in one step by findRequiredViewAsType.
        hospitalCostFormCaseActivity.mTitleText = Utils.findRequiredViewAsType(view, R.id.mTitleText, "field 'mTitleText'", TextView.class);
        View findRequiredView2 = Utils.findRequiredView(view, R.id.select_date, "field 'selectDate' and method 'onClick'");
        hospitalCostFormCaseActivity.selectDate = Utils.castView(findRequiredView2, R.id.select_date, "field 'selectDate'", LinearLayout.class);
        this.viewSelectDate = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                hospitalCostFormCaseActivity.onClick(view2);
            }
        });
        hospitalCostFormCaseActivity.mDateText = Utils.findRequiredViewAsType(view, R.id.date_text, "field 'mDateText'", TextView.class);
        View findRequiredView3 = Utils.findRequiredView(view, R.id.image_last, "field 'mLast' and method 'onClick'");
        hospitalCostFormCaseActivity.mLast = Utils.castView(findRequiredView3, R.id.image_last, "field 'mLast'", ImageView.class);
        this.viewLast = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                hospitalCostFormCaseActivity.onClick(view2);
            }
        });
        View findRequiredView4 = Utils.findRequiredView(view, R.id.next, "field 'mNext' and method 'onClick'");
        hospitalCostFormCaseActivity.mNext = Utils.castView(findRequiredView4, R.id.next, "field 'mNext'", ImageView.class);
        this.viewNext = findRequiredView4;
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                hospitalCostFormCaseActivity.onClick(view2);
            }
        });
        // ll, mTab, mPager and mNore are plain field bindings, so unbind nulls them without
        // touching any listener.
        hospitalCostFormCaseActivity.ll = Utils.findRequiredViewAsType(view, R.id.ll, "field 'll'", LinearLayout.class);
        hospitalCostFormCaseActivity.mTab = Utils.findRequiredViewAsType(view, R.id.mTab, "field 'mTab'", TabLayout.class);
        hospitalCostFormCaseActivity.mPager = Utils.findRequiredViewAsType(view, R.id.mPager, "field 'mPager'", ViewPager.class);
        hospitalCostFormCaseActivity.mNore = Utils.findRequiredViewAsType(view, R.id.mNore, "field 'mNore'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        HospitalCostFormCaseActivity hospitalCostFormCaseActivity = this.target;
        // Calling unbind a second time lands here, because target is already null.
        if (hospitalCostFormCaseActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, so the binding counts as cleared even while the
        // rest of this method runs.
        this.target = null;
        hospitalCostFormCaseActivity.mReturn = null;
        hospitalCostFormCaseActivity.mTitleText = null;
        hospitalCostFormCaseActivity.selectDate = null;
        hospitalCostFormCaseActivity.mDateText = null;
        hospitalCostFormCaseActivity.mLast = null;
        hospitalCostFormCaseActivity.mNext = null;
        hospitalCostFormCaseActivity.ll = null;
        hospitalCostFormCaseActivity.mTab = null;
        hospitalCostFormCaseActivity.mPager = null;
        hospitalCostFormCaseActivity.mNore = null;
        // Removing each listener drops the anonymous class that holds the activity, so these views
        // no longer reach it after unbind.
        this.viewReturn.setOnClickListener(null);
        this.viewReturn = null;
        this.viewSelectDate.setOnClickListener(null);
        this.viewSelectDate = null;
        this.viewLast.setOnClickListener(null);
        this.viewLast = null;
        this.viewNext.setOnClickListener(null);
        this.viewNext = null;
    }
}
