/*
 * Connects TestActivity's annotated fields to views in the inflated layout and sends clicks on its
 * five clickable views to onClick; unbind undoes both. Lookups by id go through findRequiredView,
 * which throws when an id is missing or the view has the wrong type. Each listener is a
 * DebouncingOnClickListener, so a quick burst of taps is handled once. The constructor has to run
 * after the layout exists and before the activity reads its fields, and unbind may be called only
 * once.
 */
package com.hr.deanoffice.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class TestActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind. A null value marks the bindings as released.
     */
    private TestActivity target;

    /**
     * Kept so that unbind can remove listeners after the activity's own fields have been set to
     * null.
     */
    private View returnView;
    private View rightMenuView;
    private View selectDateView;
    private View lastView;
    private View nextView;

    public TestActivity_ViewBinding(final TestActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.return_iv, "field 'mReturn' and method 'onClick'");
        // castView checks the type, so a layout with a different view class under this id fails
        // here rather than later.
        target.mReturn = Utils.castView(view, R.id.return_iv, "field 'mReturn'", ImageView.class);
        returnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Forwards the clicked view, so onClick's switch on its id picks the action.
                target.onClick(v);
            }
        });
        // Views that are not clicked use findRequiredViewAsType, which finds and casts in one
        // step.
        target.mTitleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mTitleText'", TextView.class);
        target.mDateText = Utils.findRequiredViewAsType(source, R.id.tv_date_text, "field 'mDateText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_rightmenu, "field 'mRightMenu' and method 'onClick'");
        target.mRightMenu = Utils.castView(view, R.id.tv_rightmenu, "field 'mRightMenu'", TextView.class);
        rightMenuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mPagerRg = Utils.findRequiredViewAsType(source, R.id.rd_rg, "field 'mPagerRg'", RadioGroup.class);
        target.mPager = Utils.findRequiredViewAsType(source, R.id.vp_container, "field 'mPager'", ViewPager.class);
        target.mPieCheck = Utils.findRequiredViewAsType(source, R.id.pie_jg, "field 'mPieCheck'", RadioButton.class);
        target.mBarCheck = Utils.findRequiredViewAsType(source, R.id.bar_jg, "field 'mBarCheck'", RadioButton.class);
        view = Utils.findRequiredView(source, R.id.select_date, "field 'selectDate' and method 'onClick'");
        target.selectDate = Utils.castView(view, R.id.select_date, "field 'selectDate'", LinearLayout.class);
        selectDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.last_day, "field 'mLast' and method 'onClick'");
        target.mLast = Utils.castView(view, R.id.last_day, "field 'mLast'", ImageView.class);
        lastView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.next_day, "field 'mNext' and method 'onClick'");
        target.mNext = Utils.castView(view, R.id.next_day, "field 'mNext'", ImageView.class);
        nextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        TestActivity target = this.target;
        // Calling unbind twice throws, because target is cleared on the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // After this, any code in TestActivity that touches these fields gets a
        // NullPointerException.
        target.mReturn = null;
        target.mTitleText = null;
        target.mDateText = null;
        target.mRightMenu = null;
        target.mPagerRg = null;
        target.mPager = null;
        target.mPieCheck = null;
        target.mBarCheck = null;
        target.selectDate = null;
        target.mLast = null;
        target.mNext = null;

        // Removing each listener means the views no longer hold a reference back to the activity.
        returnView.setOnClickListener(null);
        returnView = null;
        rightMenuView.setOnClickListener(null);
        rightMenuView = null;
        selectDateView.setOnClickListener(null);
        selectDateView = null;
        lastView.setOnClickListener(null);
        lastView = null;
        nextView.setOnClickListener(null);
        nextView = null;
    }
}
