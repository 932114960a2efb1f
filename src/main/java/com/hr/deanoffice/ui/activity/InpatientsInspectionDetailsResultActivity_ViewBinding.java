/*
 * Binds the eight @BindView fields of InpatientsInspectionDetailsResultActivity to views under
 * source and routes debounced iv_back_bed clicks to onViewClicked; unbind nulls those fields,
 * removes the listener and may run only once.
 */
package com.hr.deanoffice.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class InpatientsInspectionDetailsResultActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a second unbind is detected.
     */
    private InpatientsInspectionDetailsResultActivity target;

    private View clickableView;

    /**
     * Each lookup throws IllegalStateException if its id is missing under source or the view has
     * another class, so the layout must provide all eight.
     */
    public InpatientsInspectionDetailsResultActivity_ViewBinding(InpatientsInspectionDetailsResultActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rlResidentSelect = Utils.findRequiredViewAsType(source, R.id.rl_resident_select, "field 'rlResidentSelect'", RelativeLayout.class);
        target.rlResidentSearch = Utils.findRequiredViewAsType(source, R.id.rl_resident_search, "field 'rlResidentSearch'", RelativeLayout.class);
        target.ry = Utils.findRequiredViewAsType(source, R.id.ry, "field 'ry'", RecyclerView.class);
        // Binding only stores ivBack; it sets no visibility, which the activity later toggles for
        // the empty state.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvResodentInspectionState = Utils.findRequiredViewAsType(source, R.id.tv_resodent_inspection_state, "field 'tvResodentInspectionState'", TextView.class);
        target.tvResodentInspectionContent = Utils.findRequiredViewAsType(source, R.id.tv_resodent_inspection_content, "field 'tvResodentInspectionContent'", TextView.class);
        target.tvResodentInspectionTime = Utils.findRequiredViewAsType(source, R.id.tv_resodent_inspection_time, "field 'tvResodentInspectionTime'", TextView.class);

        // Only a click is bound for iv_back_bed; no field holds it, hence clickableView.
        View view = Utils.findRequiredView(source, R.id.iv_back_bed, "method 'onViewClicked'");
        clickableView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        InpatientsInspectionDetailsResultActivity target = this.target;
        // A second call throws because the first set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.rlResidentSelect = null;
        target.rlResidentSearch = null;
        target.ry = null;
        target.ivBack = null;
        target.tvResodentInspectionState = null;
        target.tvResodentInspectionContent = null;
        target.tvResodentInspectionTime = null;

        // Removing the listener stops later clicks from reaching the activity after unbind.
        clickableView.setOnClickListener(null);
        clickableView = null;
    }
}
