/*
 * Binds the fragment's five views to their layout ids and routes taps on the error text to the
 * fragment's onClick. Each lookup fails if the id is missing or has another type. The error view
 * is kept so unbind can remove its listener, and unbind nulls every field, so the fragment's show
 * methods see null afterwards. Calling unbind twice throws IllegalStateException.
 */
package com.hr.deanoffice.ui.xsmodule.xmembryo;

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
 * 胚胎-已审核
 */
public class XMAlreadyAuditFragment_ViewBinding implements Unbinder {
    private XMAlreadyAuditFragment target;

    private View errorView;

    public XMAlreadyAuditFragment_ViewBinding(final XMAlreadyAuditFragment target, View source) {
        this.target = target;
        target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.ry, "field 'ry'", RecyclerView.class);
        target.emptyContainer = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
        target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
        View view = Utils.findRequiredView(source, R.id.tv_error, "field 'tvError' and method 'onClick'");
        target.tvError = Utils.castView(view, R.id.tv_error, "field 'tvError'", TextView.class);
        errorView = view;
        // Rapid repeat taps are dropped by DebouncingOnClickListener, so a double tap on retry
        // starts one reload.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        XMAlreadyAuditFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.smart = null;
        target.recyclerView = null;
        target.emptyContainer = null;
        target.ivEmpty = null;
        target.tvError = null;

        // Removing the listener frees the reference it holds to the fragment.
        errorView.setOnClickListener(null);
        errorView = null;
    }
}
