/*
 * Connects OutpatientIncomeActivity to its layout: it finds each view by id, stores it in the
 * matching activity field, and gives clickable views a listener that calls the activity's onClick.
 * The views that receive listeners are kept so unbind can detach them. Fields are assigned in the
 * constructor and cleared in unbind, and unbind may run only once.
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

public class OutpatientIncomeActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind, which sets it to null so that a second unbind call is detected.
     */
    private OutpatientIncomeActivity target;

    /**
     * These views are kept only so unbind can remove their click listeners.
     */
    private View viewReturn;
    private View viewRightMenu;
    private View viewSelectDate;
    private View viewNext;
    private View viewLeft;

    /**
     * ButterKnife's findRequiredView and findRequiredViewAsType throw an exception naming the
     * quoted field when an id is missing from source, so a layout without one of these views fails
     * here.
     */
    public OutpatientIncomeActivity_ViewBinding(final OutpatientIncomeActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.return_main, "field 'mReturn' and method 'onClick'");
        target.mReturn = Utils.castView(view, R.id.return_main, "field 'mReturn'", ImageView.class);
        viewReturn = view;
        // ButterKnife's DebouncingOnClickListener ignores further clicks on any such listener
        // until the main thread has handled the current one, which blocks double taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTitleText = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitleText'", TextView.class);
        target.mDateText = Utils.findRequiredViewAsType(source, R.id.date, "field 'mDateText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.right_menu, "field 'mRightMenu' and method 'onClick'");
        target.mRightMenu = Utils.castView(view, R.id.right_menu, "field 'mRightMenu'", TextView.class);
        viewRightMenu = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mPagerRg = Utils.findRequiredViewAsType(source, R.id.pager_rg, "field 'mPagerRg'", RadioGroup.class);
        target.mPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mPager'", ViewPager.class);
        target.mPieCheck = Utils.findRequiredViewAsType(source, R.id.day_check, "field 'mPieCheck'", RadioButton.class);
        target.mBarCheck = Utils.findRequiredViewAsType(source, R.id.month_check, "field 'mBarCheck'", RadioButton.class);
        view = Utils.findRequiredView(source, R.id.select_date, "field 'selectDate' and method 'onClick'");
        target.selectDate = Utils.castView(view, R.id.select_date, "field 'selectDate'", LinearLayout.class);
        viewSelectDate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.next, "field 'mNext' and method 'onClick'");
        target.mNext = Utils.castView(view, R.id.next, "field 'mNext'", ImageView.class);
        viewNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
        // left has no field in the activity; only its click is wired, and it goes to onClick like
        // the others.
        view = Utils.findRequiredView(source, R.id.left, "method 'onClick'");
        viewLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        OutpatientIncomeActivity target = this.target;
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

        viewReturn.setOnClickListener(null);
        viewReturn = null;
        viewRightMenu.setOnClickListener(null);
        viewRightMenu = null;
        viewSelectDate.setOnClickListener(null);
        viewSelectDate = null;
        viewNext.setOnClickListener(null);
        viewNext = null;
        viewLeft.setOnClickListener(null);
        viewLeft = null;
    }
}
