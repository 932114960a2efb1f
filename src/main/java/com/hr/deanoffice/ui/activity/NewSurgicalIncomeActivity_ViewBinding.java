/*
 * Connects NewSurgicalIncomeActivity's annotated fields to views found in the inflated layout, and
 * wires five clickable views to the activity's single onClick. Each clickable view is kept in its
 * own field so unbind can remove its listener. unbind then nulls every bound field and the target,
 * and a second unbind throws.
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

public class NewSurgicalIncomeActivity_ViewBinding implements Unbinder {
    private NewSurgicalIncomeActivity target;
    private View returnView;
    private View rightMenuView;
    private View selectDateView;
    private View nextView;
    private View previousView;

    /**
     * findRequiredView fails when the id is absent, and the description string names the field and
     * method in that failure; castView checks the view's type. The previous-arrow view gets only a
     * listener, since the activity has no field for it.
     */
    public NewSurgicalIncomeActivity_ViewBinding(NewSurgicalIncomeActivity target, View source) {
        this.target = target;
        View view = Utils.findRequiredView(source, R.id.return_iv, "field 'mReturn' and method 'onClick'");
        target.mReturn = Utils.castView(view, R.id.return_iv, "field 'mReturn'", ImageView.class);
        returnView = view;
        // DebouncingOnClickListener drops a click that arrives before the previous click's
        // main-thread post re-enables clicking, so a double tap runs onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTitleText = Utils.findRequiredViewAsType(source, R.id.title_message_text, "field 'mTitleText'", TextView.class);
        target.mDateText = Utils.findRequiredViewAsType(source, R.id.title_date_text, "field 'mDateText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.title_menu_tv, "field 'mRightMenu' and method 'onClick'");
        target.mRightMenu = Utils.castView(view, R.id.title_menu_tv, "field 'mRightMenu'", TextView.class);
        rightMenuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mPagerRg = Utils.findRequiredViewAsType(source, R.id.pager_rg, "field 'mPagerRg'", RadioGroup.class);
        target.mPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mPager'", ViewPager.class);
        target.mPieCheck = Utils.findRequiredViewAsType(source, R.id.pie_radio, "field 'mPieCheck'", RadioButton.class);
        target.mBarCheck = Utils.findRequiredViewAsType(source, R.id.bar_radio, "field 'mBarCheck'", RadioButton.class);
        view = Utils.findRequiredView(source, R.id.select_data, "field 'selectDate' and method 'onClick'");
        target.selectDate = Utils.castView(view, R.id.select_data, "field 'selectDate'", LinearLayout.class);
        selectDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.title_date_next, "field 'mNext' and method 'onClick'");
        target.mNext = Utils.castView(view, R.id.title_date_next, "field 'mNext'", ImageView.class);
        nextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The description string says 'll' though the field is loadingLayout; it appears only in
        // the failure message.
        target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_ll, "field 'll'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.title_date_previous, "method 'onClick'");
        previousView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        NewSurgicalIncomeActivity target = this.target;
        // Clearing target first makes any later unbind throw instead of detaching twice.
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
        target.loadingLayout = null;
        // Listeners are removed through the saved views, because the previous arrow has no
        // activity field and the other activity fields have just been nulled.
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
