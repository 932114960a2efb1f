/*
 * Binds the inspection fragment's views. It assigns the RecyclerView, refresh layout, no-data
 * image and history container to the fragment's fields. Clicks on no_data_iv,
 * history_inspect_examine_flex and history_inspect_examine_desc are sent to the fragment's onClick
 * through debouncing listeners. Views that take clicks are also kept here so that unbind can
 * detach their listeners and clear the references.
 */
package com.hr.deanoffice.ui.workstation.detailfragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;
import com.hr.deanoffice.parent.view.refresh.SmartRefreshLayout;

public class InspectAndExamineWSFragment_ViewBinding implements Unbinder {
    private InspectAndExamineWSFragment target;
    private View noDataIvView;
    private View historyInspectExamineFlexView;
    private View historyInspectExamineDescView;

    public InspectAndExamineWSFragment_ViewBinding(InspectAndExamineWSFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or if the view has a different type,
        // so a layout mismatch fails while binding.
        target.workStationRcv = Utils.findRequiredViewAsType(source, R.id.work_station_rcv, "field 'workStationRcv'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        View view;
        // no_data_iv is both a field and a click target. It is looked up once, cast for the field,
        // and kept in noDataIvView for unbind.
        view = Utils.findRequiredView(source, R.id.no_data_iv, "field 'noDataIv' and method 'onClick'");
        target.noDataIv = Utils.castView(view, R.id.no_data_iv, "field 'noDataIv'", ImageView.class);
        noDataIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.historyInspectExamine = Utils.findRequiredViewAsType(source, R.id.history_inspect_examine, "field 'historyInspectExamine'", LinearLayout.class);
        // The flex and desc views have no fragment field. Only this class holds them.
        view = Utils.findRequiredView(source, R.id.history_inspect_examine_flex, "method 'onClick'");
        historyInspectExamineFlexView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.history_inspect_examine_desc, "method 'onClick'");
        historyInspectExamineDescView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // A local copy lets this.target be cleared first and the fragment's fields still be nulled
        // afterwards.
        InspectAndExamineWSFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.workStationRcv = null;
        target.refreshLayout = null;
        target.noDataIv = null;
        target.historyInspectExamine = null;

        // Listeners are detached before the references are dropped, so that the views no longer
        // hold the fragment.
        noDataIvView.setOnClickListener(null);
        noDataIvView = null;
        historyInspectExamineFlexView.setOnClickListener(null);
        historyInspectExamineFlexView = null;
        historyInspectExamineDescView.setOnClickListener(null);
        historyInspectExamineDescView = null;
    }
}
