/*
 * Butter Knife binder for InspectResultActivity. The constructor looks up each annotated view in
 * the inflated layout, assigns it into the activity's package-private fields, then attaches click
 * listeners that forward to the activity's onClick. unbind reverses this by nulling the fields and
 * detaching the listeners, and may be called once per binder.
 */
package com.hr.deanoffice.ui.workstation.detailactivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class InspectResultActivity_ViewBinding implements Unbinder {
    /**
     * Cleared on unbind; a null target marks the binding as already released.
     */
    private InspectResultActivity target;
    /**
     * Held only so unbind can remove the listener set here.
     */
    private View noDataIvView;
    private View backView;

    public InspectResultActivity_ViewBinding(final InspectResultActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has another type, naming the field in
        // the message.
        target.examineIsHaveResult = Utils.findRequiredViewAsType(source, R.id.examine_is_have_result, "field 'examineIsHaveResult'", TextView.class);
        target.inspectAndExamineName = Utils.findRequiredViewAsType(source, R.id.inspect_and_examine_name, "field 'inspectAndExamineName'", TextView.class);
        target.inspectAndExamineTime = Utils.findRequiredViewAsType(source, R.id.inspect_and_examine_time, "field 'inspectAndExamineTime'", TextView.class);
        target.inspectOrExamine = Utils.findRequiredViewAsType(source, R.id.inspect_or_examine, "field 'inspectOrExamine'", TextView.class);
        target.inspectDetailRcv = Utils.findRequiredViewAsType(source, R.id.inspect_detail_rcv, "field 'inspectDetailRcv'", RecyclerView.class);
        target.commonTitleTv = Utils.findRequiredViewAsType(source, R.id.common_title_tv, "field 'commonTitleTv'", TextView.class);
        target.inspectAndExamineRl = Utils.findRequiredViewAsType(source, R.id.inspect_and_examine_rl, "field 'inspectAndExamineRl'", RelativeLayout.class);
        View view;
        // no_data_iv is both a field and a click target, so it is found once, cast for the field
        // and then given a listener.
        view = Utils.findRequiredView(source, R.id.no_data_iv, "field 'noDataIv' and method 'onClick'");
        target.noDataIv = Utils.castView(view, R.id.no_data_iv, "field 'noDataIv'", ImageView.class);
        noDataIvView = view;
        // The debouncing listener drops a repeat click arriving in the same main-thread frame, so
        // a double tap does not start two loads.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // common_back has no field, only a listener routed to the same onClick, which tells the
        // two views apart by id.
        view = Utils.findRequiredView(source, R.id.common_back, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        InspectResultActivity target = this.target;
        // A second unbind fails fast instead of touching already-cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.examineIsHaveResult = null;
        target.inspectAndExamineName = null;
        target.inspectAndExamineTime = null;
        target.inspectOrExamine = null;
        target.inspectDetailRcv = null;
        target.commonTitleTv = null;
        target.inspectAndExamineRl = null;
        target.noDataIv = null;

        noDataIvView.setOnClickListener(null);
        noDataIvView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
