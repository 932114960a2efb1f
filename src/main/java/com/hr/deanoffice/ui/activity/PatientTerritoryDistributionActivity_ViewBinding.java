/*
 * Connects the activity's annotated fields and click handler to views in the inflated layout. The
 * constructor looks up each required view by id, casts it to the field's type and stores it on the
 * target, and it attaches a debouncing listener that forwards clicks to target.onClick for the
 * five clickable ids. Clickable views are also kept in fields of this class so unbind can remove
 * their listeners before it clears the target's view fields.
 */
package com.hr.deanoffice.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.hr.deanoffice.R;

public class PatientTerritoryDistributionActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a second unbind then throws.
     */
    private PatientTerritoryDistributionActivity target;

    /**
     * These five fields hold the clickable views only so unbind can detach their listeners;
     * img_previous has no activity field, so its field here is the only reference.
     */
    private View view2131297241;
    private View view2131298335;
    private View view2131298786;
    private View view2131297851;
    private View view2131297449;

    public PatientTerritoryDistributionActivity_ViewBinding(final PatientTerritoryDistributionActivity target, View source) {
        this.target = target;

        View view;
        // The description string is used in the error thrown when the id is missing from source or
        // the view has another type.
        target.mPager = Utils.findRequiredViewAsType(source, R.id.pager_table, "field 'mPager'", ViewPager.class);
        target.mTab = Utils.findRequiredViewAsType(source, R.id.tab_table, "field 'mTab'", TabLayout.class);
        view = Utils.findRequiredView(source, R.id.img_return, "field 'mReturn' and method 'onClick'");
        target.mReturn = Utils.castView(view, R.id.img_return, "field 'mReturn'", ImageView.class);
        view2131297241 = view;
        // DebouncingOnClickListener ignores a click that comes right after another, before it
        // re-enables itself, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleText'", TextView.class);
        target.mDateText = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mDateText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_right_menu, "field 'mRightMenu' and method 'onClick'");
        target.mRightMenu = Utils.castView(view, R.id.tv_right_menu, "field 'mRightMenu'", TextView.class);
        view2131298335 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_select_date, "field 'selectDate' and method 'onClick'");
        target.selectDate = Utils.castView(view, R.id.ll_select_date, "field 'selectDate'", LinearLayout.class);
        view2131298786 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_next, "field 'mNext' and method 'onClick'");
        target.mNext = Utils.castView(view, R.id.img_next, "field 'mNext'", ImageView.class);
        view2131297851 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ll = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'll'", LinearLayout.class);

        // Binds only the click method; the activity has no field for this view.
        view = Utils.findRequiredView(source, R.id.img_previous, "method 'onClick'");
        view2131297449 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PatientTerritoryDistributionActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPager = null;
        target.mTab = null;
        target.mReturn = null;
        target.mTitleText = null;
        target.mDateText = null;
        target.mRightMenu = null;
        target.selectDate = null;
        target.mNext = null;
        target.ll = null;

        // Detaching the listeners stops these views from holding references back to the activity.
        view2131297241.setOnClickListener(null);
        view2131297241 = null;
        view2131298335.setOnClickListener(null);
        view2131298335 = null;
        view2131298786.setOnClickListener(null);
        view2131298786 = null;
        view2131297851.setOnClickListener(null);
        view2131297851 = null;
        view2131297449.setOnClickListener(null);
        view2131297449 = null;
    }
}
