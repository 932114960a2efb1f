/*
 * Connects ConferenceRoomReservationActivity's annotated fields and click handler to its inflated
 * views, and later disconnects them. The constructor looks up each required view and stores it in
 * the activity's field. For the four clickable views it also installs a debouncing listener that
 * forwards to onViewClicked and keeps its own reference to the view. unbind may run only once: it
 * nulls the activity's fields, detaches the listeners through the kept references, and throws if
 * the bindings were already cleared.
 */
package com.hr.deanoffice.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class ConferenceRoomReservationActivity_ViewBinding implements Unbinder {
    /**
     * Activity receiving the bindings; unbind sets it to null, and that null is how a second
     * unbind call is detected.
     */
    private ConferenceRoomReservationActivity target;

    /**
     * Kept only so unbind can remove the click listeners after the activity's own fields have been
     * cleared.
     */
    private View backView;
    private View moreAddView;
    private View weekBeforeView;
    private View weekAfterView;

    public ConferenceRoomReservationActivity_ViewBinding(ConferenceRoomReservationActivity target,
                                                         View source) {
        this.target = target;

        View view;
        // The description string is what the failure message reports if this id is missing from
        // the inflated layout.
        view = Utils.findRequiredView(source, R.id.iv_back_iv, "field 'ivBackIv' and method 'onViewClicked'");
        target.ivBackIv = Utils.castView(view, R.id.iv_back_iv, "field 'ivBackIv'", ImageView.class);
        backView = view;
        // The debouncing base class suppresses rapid repeat clicks before they reach
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_more_add, "field 'ivMoreAdd' and method 'onViewClicked'");
        target.ivMoreAdd = Utils.castView(view, R.id.iv_more_add, "field 'ivMoreAdd'", ImageView.class);
        moreAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rootLl = Utils.findRequiredViewAsType(source, R.id.rootLl, "field 'rootLl'", RelativeLayout.class);
        target.ry = Utils.findRequiredViewAsType(source, R.id.ry, "field 'ry'", RecyclerView.class);
        target.swip = Utils.findRequiredViewAsType(source, R.id.swip, "field 'swip'", SwipeRefreshLayout.class);

        view = Utils.findRequiredView(source, R.id.week_before, "field 'weekBefore' and method 'onViewClicked'");
        target.weekBefore = Utils.castView(view, R.id.week_before, "field 'weekBefore'", TextView.class);
        weekBeforeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.week_after, "field 'weekAfter' and method 'onViewClicked'");
        target.weekAfter = Utils.castView(view, R.id.week_after, "field 'weekAfter'", TextView.class);
        weekAfterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        ConferenceRoomReservationActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else so that the null check above fails on any later call.
        this.target = null;

        target.ivBackIv = null;
        target.tvTitle = null;
        target.ivMoreAdd = null;
        target.rootLl = null;
        target.ry = null;
        target.swip = null;
        target.weekBefore = null;
        target.weekAfter = null;

        this.backView.setOnClickListener(null);
        this.backView = null;
        this.moreAddView.setOnClickListener(null);
        this.moreAddView = null;
        this.weekBeforeView.setOnClickListener(null);
        this.weekBeforeView = null;
        this.weekAfterView.setOnClickListener(null);
        this.weekAfterView = null;
    }
}
