/*
 * Routes clicks on two views of the surgical-operation layout, ws_fl_apply_surgical_operation and
 * iv_add_apply_surgical_operation, to the fragment's single onClick method through debouncing
 * listeners. The constructor finds each view, attaches its listener and keeps the view in a field.
 * unbind then uses those fields to detach the listeners and drop every reference.
 */
package com.hr.deanoffice.ui.workstation.detailfragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class ApplySurgicalOperationWSFragment_ViewBinding implements Unbinder {
    private ApplySurgicalOperationWSFragment target;
    private View applySurgicalOperationView;
    private View addApplySurgicalOperationView;

    public ApplySurgicalOperationWSFragment_ViewBinding(ApplySurgicalOperationWSFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from source, so the layout must contain both
        // views.
        view = Utils.findRequiredView(source, R.id.ws_fl_apply_surgical_operation, "method 'onClick'");
        applySurgicalOperationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_add_apply_surgical_operation, "method 'onClick'");
        addApplySurgicalOperationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // target doubles as the bound flag, so a second unbind throws instead of detaching twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        applySurgicalOperationView.setOnClickListener(null);
        applySurgicalOperationView = null;
        addApplySurgicalOperationView.setOnClickListener(null);
        addApplySurgicalOperationView = null;
    }
}
