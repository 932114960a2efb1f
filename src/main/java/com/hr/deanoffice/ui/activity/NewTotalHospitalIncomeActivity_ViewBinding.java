/*
 * Connects the activity's fields to the views of its layout and routes clicks to the activity's
 * onClick. The constructor finds each view by id in source, checks its type and stores it in the
 * matching field. The five clickable views also get a DebouncingOnClickListener that forwards to
 * target.onClick, and they are kept in fields of their own. unbind must come after the constructor
 * and at most once: it clears target, the view fields and those listeners, and a second call
 * throws IllegalStateException.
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
import com.hr.deanoffice.utils.EmptyLayout;

public class NewTotalHospitalIncomeActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private NewTotalHospitalIncomeActivity target;

    /**
     * This field and the four below it are kept only so that unbind can remove the click listener
     * set on each of those views.
     */
    private View viewReturn;

    private View viewRightMenu;

    private View viewSelectDate;

    private View viewLast;

    private View viewNext;

    public NewTotalHospitalIncomeActivity_ViewBinding(final NewTotalHospitalIncomeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the given description when the id is missing from source;
        // the same View object is both cast into the field and given the listener.
        view = Utils.findRequiredView(source, R.id.tv_return, "field 'mReturn' and method 'onClick'");
        target.mReturn = Utils.castView(view, R.id.tv_return, "field 'mReturn'", ImageView.class);
        viewReturn = view;
        // ButterKnife's debouncing listener ignores further clicks until the main thread has run
        // the re-enable step it posts after each click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Views without click handlers are looked up and cast in one call and need no field of
        // their own here.
        target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTitleText'", TextView.class);
        target.mDateText = Utils.findRequiredViewAsType(source, R.id.tv_date_text, "field 'mDateText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_right_menu, "field 'mRightMenu' and method 'onClick'");
        target.mRightMenu = Utils.castView(view, R.id.tv_right_menu, "field 'mRightMenu'", TextView.class);
        viewRightMenu = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mPagerRg = Utils.findRequiredViewAsType(source, R.id.pager_rg, "field 'mPagerRg'", RadioGroup.class);
        target.mPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mPager'", ViewPager.class);
        target.mPieCheck = Utils.findRequiredViewAsType(source, R.id.pie_check, "field 'mPieCheck'", RadioButton.class);
        target.mBarCheck = Utils.findRequiredViewAsType(source, R.id.bar_check, "field 'mBarCheck'", RadioButton.class);
        view = Utils.findRequiredView(source, R.id.now_date, "field 'selectDate' and method 'onClick'");
        target.selectDate = Utils.castView(view, R.id.now_date, "field 'selectDate'", LinearLayout.class);
        viewSelectDate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_last, "field 'mLast' and method 'onClick'");
        target.mLast = Utils.castView(view, R.id.tv_last, "field 'mLast'", ImageView.class);
        viewLast = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_next, "field 'mNext' and method 'onClick'");
        target.mNext = Utils.castView(view, R.id.tv_next, "field 'mNext'", ImageView.class);
        viewNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
        target.mErrorLayout = Utils.findRequiredViewAsType(source, R.id.empty, "field 'mErrorLayout'", EmptyLayout.class);
    }

    @Override
    public void unbind() {
        NewTotalHospitalIncomeActivity target = this.target;
        // Clearing target first makes any later unbind hit this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        // Nulling the fields drops the activity's references to the bound views.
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
        target.ll = null;
        target.mErrorLayout = null;

        // Removing the listeners breaks the link from each view back to the activity that runs
        // through the forwarding listener.
        viewReturn.setOnClickListener(null);
        viewReturn = null;
        viewRightMenu.setOnClickListener(null);
        viewRightMenu = null;
        viewSelectDate.setOnClickListener(null);
        viewSelectDate = null;
        viewLast.setOnClickListener(null);
        viewLast = null;
        viewNext.setOnClickListener(null);
        viewNext = null;
    }
}
