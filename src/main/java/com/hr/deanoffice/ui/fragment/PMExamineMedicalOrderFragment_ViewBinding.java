/*
 * Connects PMExamineMedicalOrderFragment to its layout. The constructor looks up the list, the
 * refresh container and the no-data image by id and stores them in the fragment's fields. Clicks
 * on the image reach the fragment's onClick through a debouncing listener. unbind clears those
 * fields and removes the listener, and a second unbind throws IllegalStateException.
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

public class PMExamineMedicalOrderFragment_ViewBinding implements Unbinder {
    private PMExamineMedicalOrderFragment target;

    /**
     * Kept only so unbind can remove the click listener it set.
     */
    private View noDataView;

    public PMExamineMedicalOrderFragment_ViewBinding(final PMExamineMedicalOrderFragment target, View source) {
        this.target = target;

        target.workStationRcv = Utils.findRequiredViewAsType(source, R.id.workstation_rcv, "field 'workStationRcv'", RecyclerView.class);
        target.workStationRefresh = Utils.findRequiredViewAsType(source, R.id.workstation_refresh, "field 'workStationRefresh'", XRefreshView.class);
        // A single lookup supplies both the noDataIv field and the view that receives the click
        // listener.
        View view = Utils.findRequiredView(source, R.id.no_data_iv, "field 'noDataIv' and method 'onClick'");
        target.noDataIv = Utils.castView(view, R.id.no_data_iv, "field 'noDataIv'", ImageView.class);
        noDataView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        PMExamineMedicalOrderFragment target = this.target;
        // target is cleared on the first unbind, so this check turns a repeated unbind into an
        // exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.workStationRcv = null;
        target.workStationRefresh = null;
        target.noDataIv = null;

        noDataView.setOnClickListener(null);
        noDataView = null;
    }
}
