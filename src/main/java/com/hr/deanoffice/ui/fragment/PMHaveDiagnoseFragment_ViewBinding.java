/*
 * Connects PMHaveDiagnoseFragment to its layout. The constructor looks up the record list, the
 * refresh container, the no-data image and the date column by id and stores them in the fragment's
 * fields. Taps on the image reach onClick through a debouncing listener. unbind nulls all four
 * fields and removes that listener, and a second unbind throws IllegalStateException.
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

public class PMHaveDiagnoseFragment_ViewBinding implements Unbinder {
    private PMHaveDiagnoseFragment target;

    /**
     * Kept so unbind can remove the listener; the date column has no listener, so no view is kept
     * for it.
     */
    private View noDataView;

    public PMHaveDiagnoseFragment_ViewBinding(final PMHaveDiagnoseFragment target, View source) {
        this.target = target;

        target.workStationRcv = Utils.findRequiredViewAsType(source, R.id.workstation_rcv, "field 'workStationRcv'", RecyclerView.class);
        target.workStationRefresh = Utils.findRequiredViewAsType(source, R.id.workstation_refresh, "field 'workStationRefresh'", XRefreshView.class);
        // One lookup supplies both the noDataIv field and the view that gets the click listener.
        View view = Utils.findRequiredView(source, R.id.no_data_iv, "field 'noDataIv' and method 'onClick'");
        target.noDataIv = Utils.castView(view, R.id.no_data_iv, "field 'noDataIv'", ImageView.class);
        noDataView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
        // The date column is bound as a field only, with no click handler.
        target.haveDiagnoseNavigationBarRcv = Utils.findRequiredViewAsType(source, R.id.have_diagnose_navigation_bar_rcv, "field 'haveDiagnoseNavigationBarRcv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        PMHaveDiagnoseFragment target = this.target;
        // target is cleared on the first unbind, so a repeated unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.workStationRcv = null;
        target.workStationRefresh = null;
        target.noDataIv = null;
        target.haveDiagnoseNavigationBarRcv = null;

        noDataView.setOnClickListener(null);
        noDataView = null;
    }
}
