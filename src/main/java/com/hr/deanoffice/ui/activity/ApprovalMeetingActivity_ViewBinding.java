/*
 * Connects an ApprovalMeetingActivity to its layout. The constructor looks up five views by id,
 * stores them in the activity's fields, and gives three clickable views listeners that all call
 * onViewClicked. unbind reverses this by clearing the fields and the listeners, and it may be
 * called only once.
 */
package com.hr.deanoffice.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.hr.deanoffice.R;
import com.hr.deanoffice.ui.view.ClearEditText;

public class ApprovalMeetingActivity_ViewBinding implements Unbinder {
    private ApprovalMeetingActivity target;

    /**
     * Kept only so that unbind can remove the click listeners from these views.
     */
    private View backView;
    private View meetingSearchView;
    private View searchButtonView;

    @UiThread
    public ApprovalMeetingActivity_ViewBinding(final ApprovalMeetingActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws an exception naming the field if the view is missing or is of another
        // type. The layout must therefore contain all of these ids.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivMoreAdd = Utils.findRequiredViewAsType(source, R.id.iv_more_add, "field 'ivMoreAdd'", ImageView.class);
        target.mTab = Utils.findRequiredViewAsType(source, R.id.mTab, "field 'mTab'", TabLayout.class);
        target.mPager = Utils.findRequiredViewAsType(source, R.id.mPager, "field 'mPager'", ViewPager.class);
        target.bowSearchCet = Utils.findRequiredViewAsType(source, R.id.bow_search_cet, "field 'bowSearchCet'", ClearEditText.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        backView = view;
        // DebouncingOnClickListener drops clicks that arrive too soon after an earlier one, so a
        // fast double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_meeting_search, "method 'onViewClicked'");
        meetingSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_search, "method 'onViewClicked'");
        searchButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ApprovalMeetingActivity target = this.target;
        // The target is cleared first, so a second call throws instead of touching views that are
        // already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.ivMoreAdd = null;
        target.mTab = null;
        target.mPager = null;
        target.bowSearchCet = null;

        // Removing the listeners drops their references to the activity.
        backView.setOnClickListener(null);
        backView = null;
        meetingSearchView.setOnClickListener(null);
        meetingSearchView = null;
        searchButtonView.setOnClickListener(null);
        searchButtonView = null;
    }
}
