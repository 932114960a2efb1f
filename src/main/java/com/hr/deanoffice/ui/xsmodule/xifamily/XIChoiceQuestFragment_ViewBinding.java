/*
 * Connects the fragment to its layout. The constructor finds the refresh layout, list, placeholder
 * frame, empty image, error text and confirm button by id and assigns each to the fragment. It
 * also sends clicks on the error text and the confirm button to onViewClicked, which tells them
 * apart by view id. unbind sets those fields to null and removes both click listeners, which is
 * why the fragment checks ry and the placeholder views for null before using them.
 */
package com.hr.deanoffice.ui.xsmodule.xifamily;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;
import com.hr.deanoffice.parent.view.refresh.SmartRefreshLayout;

public class XIChoiceQuestFragment_ViewBinding implements Unbinder
{
    private XIChoiceQuestFragment target;

    private View tvErrorView;
    private View tvConfirmView;

    public XIChoiceQuestFragment_ViewBinding(final XIChoiceQuestFragment target, View source) {
        this.target = target;

        View view;
        target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
        target.ry = Utils.findRequiredViewAsType(source, R.id.ry, "field 'ry'", RecyclerView.class);
        target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
        target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_error, "field 'tvError' and method 'onViewClicked'");
        target.tvError = Utils.castView(view, R.id.tv_error, "field 'tvError'", TextView.class);
        // The view itself is kept so unbind can still remove its listener after the fragment
        // fields are cleared.
        tvErrorView = view;
        // The debouncing listener drops further clicks until the current one has been handled,
        // then passes the view on to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
        target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        tvConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        XIChoiceQuestFragment target = this.target;
        // Unbinding twice throws, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.smart = null;
        target.ry = null;
        target.fl = null;
        target.ivEmpty = null;
        target.tvError = null;
        target.tvConfirm = null;

        tvErrorView.setOnClickListener(null);
        tvErrorView = null;
        tvConfirmView.setOnClickListener(null);
        tvConfirmView = null;
    }
}
