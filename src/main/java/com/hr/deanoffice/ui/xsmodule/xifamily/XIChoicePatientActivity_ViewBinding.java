/*
 * Connects the activity's annotated fields to the views in its layout and routes five clickable
 * views to onViewClicked through ButterKnife's debouncing listener. The constructor resolves each
 * required view by id, assigns it to the field and stores click-bearing views so unbind can detach
 * their listeners later. unbind nulls the target's view fields and listeners, and may be called
 * only once.
 */
package com.hr.deanoffice.ui.xsmodule.xifamily;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;
import com.hr.deanoffice.parent.view.refresh.SmartRefreshLayout;
import com.hr.deanoffice.ui.view.flowlayout.TagFlowLayout;

public class XIChoicePatientActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the bindings as already released.
     */
    private XIChoicePatientActivity target;
    /**
     * Kept only so unbind can remove the click listeners it set.
     */
    private View viewTvSearch;
    private View viewIvDelete;
    private View viewTvError;
    private View viewTvBack;
    private View viewTvOk;

    /**
     * Each required lookup fails with a message naming the field or method when the id is missing
     * from the layout, so a layout change surfaces at bind time.
     */
    public XIChoicePatientActivity_ViewBinding(final XIChoicePatientActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // One lookup serves both the field and the click handler: the view is cast for the field
        // and keeps the listener.
        view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
        target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
        viewTvSearch = view;
        // Every listener forwards the clicked view to the same onViewClicked, which branches on
        // the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onViewClicked'");
        target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
        viewIvDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
        target.ry = Utils.findRequiredViewAsType(source, R.id.ry, "field 'ry'", RecyclerView.class);
        target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
        target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_error, "field 'tvError' and method 'onViewClicked'");
        target.tvError = Utils.castView(view, R.id.tv_error, "field 'tvError'", TextView.class);
        viewTvError = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.ryInternal = Utils.findRequiredViewAsType(source, R.id.ry_internal, "field 'ryInternal'", TagFlowLayout.class);
        // The back and OK views have no field in the activity; they are looked up only to attach
        // click handling.
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
        viewTvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onViewClicked'");
        viewTvOk = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        XIChoicePatientActivity target = this.target;
        // A second unbind throws instead of silently repeating the cleanup.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields is why the activity's state helpers check their views for null.
        target.tvTitle = null;
        target.tvSearch = null;
        target.etSearch = null;
        target.ivDelete = null;
        target.smart = null;
        target.ry = null;
        target.fl = null;
        target.ivEmpty = null;
        target.tvError = null;
        target.tvNum = null;
        target.ryInternal = null;

        // Listeners are removed so the views no longer reference the released activity.
        viewTvSearch.setOnClickListener(null);
        viewTvSearch = null;
        viewIvDelete.setOnClickListener(null);
        viewIvDelete = null;
        viewTvError.setOnClickListener(null);
        viewTvError = null;
        viewTvBack.setOnClickListener(null);
        viewTvBack = null;
        viewTvOk.setOnClickListener(null);
        viewTvOk = null;
    }
}
