/*
 * Fills the fragment's view fields from its inflated layout and routes taps on the error text and
 * the confirm button to onViewClicked. The constructor resolves each id and fails if a required
 * view is missing or has the wrong type. It keeps the two clickable views so unbind can detach
 * their listeners. unbind then clears every field and may run only once.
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

public class XIChoiceArticleFragment_ViewBinding implements Unbinder {
    private XIChoiceArticleFragment target;

    private View errorView;
    private View confirmView;

    public XIChoiceArticleFragment_ViewBinding(final XIChoiceArticleFragment target, View source) {
        this.target = target;

        View view;
        target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
        target.ry = Utils.findRequiredViewAsType(source, R.id.ry, "field 'ry'", RecyclerView.class);
        target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
        target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
        // Looked up as a plain View first so the same object can be cast into the field and also
        // given a listener.
        view = Utils.findRequiredView(source, R.id.tv_error, "field 'tvError' and method 'onViewClicked'");
        target.tvError = Utils.castView(view, R.id.tv_error, "field 'tvError'", TextView.class);
        errorView = view;
        // The debouncing listener drops a repeat tap that arrives before the previous one has been
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
        target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        XIChoiceArticleFragment target = this.target;
        // A second unbind throws, because target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.smart = null;
        target.ry = null;
        target.fl = null;
        target.ivEmpty = null;
        target.tvError = null;
        target.tvConfirm = null;

        // Detaching the listeners stops the views from calling back into the fragment after
        // unbinding.
        errorView.setOnClickListener(null);
        errorView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
