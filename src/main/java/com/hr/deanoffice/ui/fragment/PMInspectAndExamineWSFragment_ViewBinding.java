/*
 * Connects PMInspectAndExamineWSFragment to its layout. The constructor looks up the list, the
 * refresh container and the no-data image and stores them in the fragment's fields. The no-data
 * image and the two history buttons each get a debouncing listener that passes the clicked view to
 * the fragment's onClick(View). unbind clears the three fields and all three listeners, and a
 * second unbind throws IllegalStateException.
 */
package com.hr.deanoffice.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;
import com.hr.deanoffice.parent.view.refreshview.XRefreshView;

public class PMInspectAndExamineWSFragment_ViewBinding implements Unbinder {
    private PMInspectAndExamineWSFragment target;

    /**
     * The three clickable views are kept only so unbind can remove their listeners.
     */
    private View noDataView;
    private View historyExamineView;
    private View historyInspectView;

    public PMInspectAndExamineWSFragment_ViewBinding(final PMInspectAndExamineWSFragment target, View source) {
        this.target = target;

        target.workStationRcv = Utils.findRequiredViewAsType(source, R.id.workstation_rcv, "field 'workStationRcv'", RecyclerView.class);
        target.workStationRefresh = Utils.findRequiredViewAsType(source, R.id.workstation_refresh, "field 'workStationRefresh'", XRefreshView.class);
        // One lookup supplies both the noDataIv field and the first clickable view.
        View view = Utils.findRequiredView(source, R.id.no_data_iv, "field 'noDataIv' and method 'onClick'");
        target.noDataIv = Utils.castView(view, R.id.no_data_iv, "field 'noDataIv'", ImageView.class);
        noDataView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The local view is reused; the history buttons get listeners but no fragment fields.
        view = Utils.findRequiredView(source, R.id.history_examine, "method 'onClick'");
        historyExamineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.history_inspect, "method 'onClick'");
        historyInspectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        PMInspectAndExamineWSFragment target = this.target;
        // target is cleared on the first unbind, so this check makes a repeated unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.workStationRcv = null;
        target.workStationRefresh = null;
        target.noDataIv = null;

        // Removing each listener stops a detached view from calling back into the fragment after
        // unbind.
        noDataView.setOnClickListener(null);
        noDataView = null;
        historyExamineView.setOnClickListener(null);
        historyExamineView = null;
        historyInspectView.setOnClickListener(null);
        historyInspectView = null;
    }
}
