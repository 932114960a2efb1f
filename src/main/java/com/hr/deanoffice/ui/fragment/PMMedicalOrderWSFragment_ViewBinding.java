/*
 * Butter Knife binding for the medical order fragment. It looks up four views as fields and
 * attaches a debouncing click listener to six views, each of which forwards the click to the
 * fragment's onClick(View), where the fragment switches on the view id. Each clickable view is
 * kept in its own field so unbind can detach its listener. unbind nulls the fragment's fields,
 * removes the six listeners and throws if called twice.
 */
package com.hr.deanoffice.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class PMMedicalOrderWSFragment_ViewBinding implements Unbinder {
    private PMMedicalOrderWSFragment target;

    /**
     * These views are held only so unbind can remove their click listeners; the field names are
     * used as they stand.
     */
    private View view2131296394;
    private View view2131297855;
    private View view2131296665;
    private View view2131296787;
    private View view2131297914;
    private View view2131296384;

    public PMMedicalOrderWSFragment_ViewBinding(final PMMedicalOrderWSFragment target, View source) {
        this.target = target;

        View view;
        // The description names both the field and the method, and it appears in the exception
        // thrown when the id is missing from the layout.
        view = Utils.findRequiredView(source, R.id.allSelectTv, "field 'allSelectTv' and method 'onClick'");
        // castView checks that the found view is a TextView and throws with the field description
        // if it is not.
        target.allSelectTv = Utils.castView(view, R.id.allSelectTv, "field 'allSelectTv'", TextView.class);
        view2131296394 = view;
        // DebouncingOnClickListener filters rapid repeated clicks before forwarding them, so a
        // quick double tap does not run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.medicalOrderDetailRcv = Utils.findRequiredViewAsType(source, R.id.medicalOrderDetailRcv, "field 'medicalOrderDetailRcv'", RecyclerView.class);
        target.verifyMedicalOrderFl = Utils.findRequiredViewAsType(source, R.id.verifyMedicalOrderFl, "field 'verifyMedicalOrderFl'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.noDataIv, "field 'noDataIv' and method 'onClick'");
        target.noDataIv = Utils.castView(view, R.id.noDataIv, "field 'noDataIv'", ImageView.class);
        view2131297855 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // clinicHistoryIv, confirmTv, cancelTv and submitTv have no field in the fragment, so they
        // are looked up only to attach the listener.
        view = Utils.findRequiredView(source, R.id.clinicHistoryIv, "method 'onClick'");
        view2131296665 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.confirmTv, "method 'onClick'");
        view2131296787 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cancelTv, "method 'onClick'");
        view2131297914 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.submitTv, "method 'onClick'");
        view2131296384 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PMMedicalOrderWSFragment target = this.target;
        // A second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.allSelectTv = null;
        target.medicalOrderDetailRcv = null;
        target.verifyMedicalOrderFl = null;
        target.noDataIv = null;

        // Removing the listeners stops the views from referring to the fragment through this
        // binding after it is unbound.
        view2131296394.setOnClickListener(null);
        view2131296394 = null;
        view2131297855.setOnClickListener(null);
        view2131297855 = null;
        view2131296665.setOnClickListener(null);
        view2131296665 = null;
        view2131296787.setOnClickListener(null);
        view2131296787 = null;
        view2131297914.setOnClickListener(null);
        view2131297914 = null;
        view2131296384.setOnClickListener(null);
        view2131296384 = null;
    }
}
