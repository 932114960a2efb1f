/*
 * Wires the views of XLAlreadyRevertFragment's layout into its @BindView fields and routes clicks
 * on tv_error to its onClick, which reloads the first page; unbind nulls those fields, detaches
 * the listener and throws if called twice.
 */
package com.hr.deanoffice.ui.xsmodule.xlleaveword;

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

/**
 * 已回复
 */

public class XLAlreadyRevertFragment_ViewBinding implements Unbinder {
    private XLAlreadyRevertFragment target;

    /**
     * Kept so unbind can still detach the listener after target.tvError has been nulled.
     */
    private View tvErrorView;

    public XLAlreadyRevertFragment_ViewBinding(final XLAlreadyRevertFragment target, View source) {
        this.target = target;

        View view;
        target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
        target.ry = Utils.findRequiredViewAsType(source, R.id.ry, "field 'ry'", RecyclerView.class);
        target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
        target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
        // One lookup serves both the tvError field and the click binding, so the id must resolve
        // to a TextView.
        view = Utils.findRequiredView(source, R.id.tv_error, "field 'tvError' and method 'onClick'");
        target.tvError = Utils.castView(view, R.id.tv_error, "field 'tvError'", TextView.class);
        tvErrorView = view;
        // The debouncing listener drops a repeat click that arrives before the next frame, then
        // calls target.onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        XLAlreadyRevertFragment target = this.target;
        // A second unbind throws here, because target was cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.smart = null;
        target.ry = null;
        target.fl = null;
        target.ivEmpty = null;
        target.tvError = null;

        // Detaching the listener drops the view's hold on the anonymous class and, through it, on
        // the fragment.
        tvErrorView.setOnClickListener(null);
        tvErrorView = null;
    }
}
