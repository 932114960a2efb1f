/*
 * Wires the person-info activity's views by finding each required view in the source view by id
 * and storing it, type-checked, in a field of the activity. The back icon also gets a debounced
 * click listener that calls the activity's onViewClicked. unbind reverses all of this: it nulls
 * the same eighteen fields and removes the back icon's listener. unbind may run only once per
 * binding.
 */
package com.hr.deanoffice.ui.medicalexamination.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;
import com.hr.deanoffice.ui.view.View.CustomLinearLayout;
import com.hr.deanoffice.ui.view.View.LoadingFrameLayout;

public class MedicalPersonInfoActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled; set to null by unbind, and that null is what detects a
     * second unbind.
     */
    private MedicalPersonInfoActivity target;

    /**
     * Keeps the back icon so unbind can still remove its listener after target.ivBackIv has been
     * nulled.
     */
    private View viewBackIv;

    public MedicalPersonInfoActivity_ViewBinding(final MedicalPersonInfoActivity target, View source) {
        this.target = target;

        View view;
        // The lookup fails with an error naming this description if the layout lacks the id, so a
        // missing view shows up at bind time rather than as a later null.
        view = Utils.findRequiredView(source, R.id.iv_back_iv, "field 'ivBackIv' and method 'onViewClicked'");
        // castView checks that the found view really is an ImageView before it is stored.
        target.ivBackIv = Utils.castView(view, R.id.iv_back_iv, "field 'ivBackIv'", ImageView.class);
        viewBackIv = view;
        // The debouncing listener drops repeated clicks that arrive in quick succession, so a
        // rapid double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        // The remaining views combine lookup and type check in one call and get no listeners.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvSelectDept = Utils.findRequiredViewAsType(source, R.id.tv_select_dept, "field 'tvSelectDept'", TextView.class);
        target.rlResidentSelect = Utils.findRequiredViewAsType(source, R.id.rl_resident_select, "field 'rlResidentSelect'", RelativeLayout.class);
        // These detail rows are typed as CustomLinearLayout despite their tv prefix, so the layout
        // must declare these ids with that class or the cast fails here.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", CustomLinearLayout.class);
        target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", CustomLinearLayout.class);
        target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", CustomLinearLayout.class);
        target.tvHeight = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'tvHeight'", CustomLinearLayout.class);
        target.tvBodyWeight = Utils.findRequiredViewAsType(source, R.id.tv_body_weight, "field 'tvBodyWeight'", CustomLinearLayout.class);
        target.tvCareer = Utils.findRequiredViewAsType(source, R.id.tv_career, "field 'tvCareer'", CustomLinearLayout.class);
        target.tvNationality = Utils.findRequiredViewAsType(source, R.id.tv_nationality, "field 'tvNationality'", CustomLinearLayout.class);
        target.tvMarriage = Utils.findRequiredViewAsType(source, R.id.tv_marriage, "field 'tvMarriage'", CustomLinearLayout.class);
        target.tvMob = Utils.findRequiredViewAsType(source, R.id.tv_mob, "field 'tvMob'", CustomLinearLayout.class);
        target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", CustomLinearLayout.class);
        target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", CustomLinearLayout.class);
        target.nestedScroll = Utils.findRequiredViewAsType(source, R.id.nested_scroll, "field 'nestedScroll'", NestedScrollView.class);
        target.swip = Utils.findRequiredViewAsType(source, R.id.swip, "field 'swip'", SwipeRefreshLayout.class);
        target.flLoading = Utils.findRequiredViewAsType(source, R.id.fl_loading, "field 'flLoading'", LoadingFrameLayout.class);
    }

    /**
     * Clears every reference taken in the constructor so the activity's views can be released
     * after teardown.
     */
    @Override
    public void unbind() {
        MedicalPersonInfoActivity target = this.target;
        // A second call throws, so each binding must be paired with exactly one unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is dropped first, so any later call fails on the check above.
        this.target = null;

        target.ivBackIv = null;
        target.tvTitle = null;
        target.tvSelectDept = null;
        target.rlResidentSelect = null;
        target.tvName = null;
        target.tvSex = null;
        target.tvAge = null;
        target.tvHeight = null;
        target.tvBodyWeight = null;
        target.tvCareer = null;
        target.tvNationality = null;
        target.tvMarriage = null;
        target.tvMob = null;
        target.tvTel = null;
        target.tvEmail = null;
        target.nestedScroll = null;
        target.swip = null;
        target.flLoading = null;

        // The listener is removed through the kept view, since target.ivBackIv was already set to
        // null above.
        viewBackIv.setOnClickListener(null);
        viewBackIv = null;
    }
}
