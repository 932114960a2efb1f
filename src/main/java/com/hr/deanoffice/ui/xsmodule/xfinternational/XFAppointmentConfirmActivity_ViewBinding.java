/*
 * Connects XFAppointmentConfirmActivity's annotated fields and its click handler to the views
 * under a given root. The constructor looks up each view by id and assigns it, and it makes both
 * buttons forward their clicks to the activity's onClick. unbind reverses this by nulling the
 * fields and detaching the listeners, and it may run only once.
 */
package com.hr.deanoffice.ui.xsmodule.xfinternational;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;
import com.hr.deanoffice.parent.view.refresh.SmartRefreshLayout;
import com.hr.deanoffice.ui.view.View.LoadingFrameLayout;

public class XFAppointmentConfirmActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, which then uses the null value to detect a repeated call.
     */
    private XFAppointmentConfirmActivity target;

    /**
     * Kept only so that unbind can detach the click listener set on it.
     */
    private View viewBack;
    private View viewDiagnose;

    public XFAppointmentConfirmActivity_ViewBinding(final XFAppointmentConfirmActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails at bind time if the id is missing or the view has another
        // type; the quoted text names the field in that error.
        target.smart = Utils.findRequiredViewAsType(source, R.id.sm, "field 'smart'", SmartRefreshLayout.class);
        target.flLoading = Utils.findRequiredViewAsType(source, R.id.ll_input, "field 'flLoading'", LoadingFrameLayout.class);
        target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
        target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
        viewBack = view;
        // DebouncingOnClickListener drops clicks that arrive before the previous one has been
        // handled, so a double tap does not open two screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_diagnose, "method 'onClick'");
        viewDiagnose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        XFAppointmentConfirmActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.smart = null;
        target.flLoading = null;
        target.llRoot = null;
        target.rvData = null;

        viewBack.setOnClickListener(null);
        viewBack = null;
        viewDiagnose.setOnClickListener(null);
        viewDiagnose = null;
    }
}
