/*
 * Looks up the eight views of the inspection result screen by id, stores them in the activity's
 * fields, and sends clicks on the back icon to its onViewClicked handler. unbind reverses this
 * once, nulling the same fields and removing the listener; a second call throws because target is
 * already null.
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

public class ResidentInspectionDetailsResultActivity_ViewBinding implements Unbinder {
    private ResidentInspectionDetailsResultActivity target;

    private View clickView;

    /**
     * Every lookup is required, so the layout must contain each id with a view of the named type.
     * The back icon is found twice, once as the ivBack field and once as the click source.
     */
    public ResidentInspectionDetailsResultActivity_ViewBinding(final ResidentInspectionDetailsResultActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rlResidentSelect = Utils.findRequiredViewAsType(source, R.id.rl_resident_select, "field 'rlResidentSelect'", RelativeLayout.class);
        target.rlResidentSearch = Utils.findRequiredViewAsType(source, R.id.rl_resident_search, "field 'rlResidentSearch'", RelativeLayout.class);
        target.ry = Utils.findRequiredViewAsType(source, R.id.ry, "field 'ry'", RecyclerView.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvResodentInspectionState = Utils.findRequiredViewAsType(source, R.id.tv_resoden_inspection_state, "field 'tvResodentInspectionState'", TextView.class);
        target.tvResodentInspectionContent = Utils.findRequiredViewAsType(source, R.id.tv_resoden_inspection_content, "field 'tvResodentInspectionContent'", TextView.class);
        target.tvResodentInspectionTime = Utils.findRequiredViewAsType(source, R.id.tv_resoden_inspection_time, "field 'tvResodentInspectionTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        clickView = view;
        // The debouncing listener ignores further clicks until it re-enables itself on a later
        // main-thread pass, so a quick double tap reaches finish once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        ResidentInspectionDetailsResultActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvTitle = null;
        target.rlResidentSelect = null;
        target.rlResidentSearch = null;
        target.ry = null;
        target.ivBack = null;
        target.tvResodentInspectionState = null;
        target.tvResodentInspectionContent = null;
        target.tvResodentInspectionTime = null;

        // The listener holds the activity through the captured constructor argument, so it is
        // detached here instead of relying on the nulled fields.
        clickView.setOnClickListener(null);
        clickView = null;
    }
}
