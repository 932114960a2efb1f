/*
 * Binds DrugIncomeActivity's annotated fields and click handler to views in a source view. The
 * constructor looks up each required view, casts it into the activity field and, for the five
 * clickable views, installs a listener that forwards to target.onClick. The fields are usable only
 * after construction. unbind reverses all of this and may be called just once.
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

public class DrugIncomeActivity_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, which is how a second unbind call is detected.
     */
    private DrugIncomeActivity target;

    /**
     * Views that received click listeners are kept so unbind can detach those listeners.
     */
    private View returnView;
    private View rightMenuView;
    private View selectDateView;
    private View nextView;
    private View previousView;

    public DrugIncomeActivity_ViewBinding(final DrugIncomeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is missing from source. The description string names
        // the field and method for its error message.
        view = Utils.findRequiredView(source, R.id.return_click, "field 'mReturn' and method 'onClick'");
        target.mReturn = Utils.castView(view, R.id.return_click, "field 'mReturn'", ImageView.class);
        returnView = view;
        // Uses ButterKnife's debouncing listener, which drops a click that arrives while an
        // earlier one is still pending, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTitleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mTitleText'", TextView.class);
        target.mDateText = Utils.findRequiredViewAsType(source, R.id.date_text, "field 'mDateText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.type_text, "field 'mRightMenu' and method 'onClick'");
        target.mRightMenu = Utils.castView(view, R.id.type_text, "field 'mRightMenu'", TextView.class);
        rightMenuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mPagerRg = Utils.findRequiredViewAsType(source, R.id.pager_rg, "field 'mPagerRg'", RadioGroup.class);
        target.mPager = Utils.findRequiredViewAsType(source, R.id.container, "field 'mPager'", ViewPager.class);
        target.mPieCheck = Utils.findRequiredViewAsType(source, R.id.pie_check, "field 'mPieCheck'", RadioButton.class);
        target.mBarCheck = Utils.findRequiredViewAsType(source, R.id.bar_check, "field 'mBarCheck'", RadioButton.class);
        view = Utils.findRequiredView(source, R.id.select_date, "field 'selectDate' and method 'onClick'");
        target.selectDate = Utils.castView(view, R.id.select_date, "field 'selectDate'", LinearLayout.class);
        selectDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.right_img, "field 'mNext' and method 'onClick'");
        target.mNext = Utils.castView(view, R.id.right_img, "field 'mNext'", ImageView.class);
        nextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
        // The previous arrow is bound only to the click method and has no field in the activity.
        view = Utils.findRequiredView(source, R.id.pre_img, "method 'onClick'");
        previousView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        DrugIncomeActivity target = this.target;
        // Throws if bindings were already cleared, so a double unbind fails loudly.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mReturn = null;
        target.mTitleText = null;
        target.mDateText = null;
        target.mRightMenu = null;
        target.mPagerRg = null;
        target.mPager = null;
        target.mPieCheck = null;
        target.mBarCheck = null;
        target.selectDate = null;
        target.mNext = null;
        target.ll = null;

        // Detaching the listeners removes each view's reference to the activity held through its
        // anonymous listener.
        returnView.setOnClickListener(null);
        returnView = null;
        rightMenuView.setOnClickListener(null);
        rightMenuView = null;
        selectDateView.setOnClickListener(null);
        selectDateView = null;
        nextView.setOnClickListener(null);
        nextView = null;
        previousView.setOnClickListener(null);
        previousView = null;
    }
}
