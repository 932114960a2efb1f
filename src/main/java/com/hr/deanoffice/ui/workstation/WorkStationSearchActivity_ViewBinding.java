/*
 * Connects WorkStationSearchActivity to its layout. The title, search box, list and refresh view
 * are stored in the activity's fields, and the back, search-text and QR views forward clicks to
 * the activity's onClick. unbind clears the fields and listeners and may be called only once.
 */
package com.hr.deanoffice.ui.workstation;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;
import com.hr.deanoffice.parent.view.refreshview.XRefreshView;
import com.hr.deanoffice.ui.view.ClearEditText;

public class WorkStationSearchActivity_ViewBinding implements Unbinder {
    private WorkStationSearchActivity target;
    /**
     * Kept only so unbind can remove their listeners.
     */
    private View backView;
    private View searchView;
    private View searchQrView;

    public WorkStationSearchActivity_ViewBinding(final WorkStationSearchActivity target, View source) {
        this.target = target;

        View view;
        target.commonTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'commonTitleTv'", TextView.class);
        target.bowSearchCet = Utils.findRequiredViewAsType(source, R.id.bow_search_cet, "field 'bowSearchCet'", ClearEditText.class);
        target.medicalRecordRcv = Utils.findRequiredViewAsType(source, R.id.medical_record_rcv, "field 'medicalRecordRcv'", RecyclerView.class);
        target.workStationRefresh = Utils.findRequiredViewAsType(source, R.id.work_station_refresh, "field 'workStationRefresh'", XRefreshView.class);
        // The QR view is both a field and a click source, so it is found once and then cast to
        // ImageView.
        view = Utils.findRequiredView(source, R.id.bow_search_qr, "field 'bowSearchQrIv' and method 'onClick'");
        target.bowSearchQrIv = Utils.castView(view, R.id.bow_search_qr, "field 'bowSearchQrIv'", ImageView.class);
        searchQrView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The back and search-text views have no fields. They are bound only for their click
        // listeners.
        view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bow_search_tv, "method 'onClick'");
        searchView = view;
        // The debouncing listener ignores rapid repeat taps, so a double tap on search starts one
        // request rather than two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        WorkStationSearchActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.commonTitleTv = null;
        target.bowSearchCet = null;
        target.medicalRecordRcv = null;
        target.workStationRefresh = null;
        target.bowSearchQrIv = null;

        // Listeners are removed before the references are dropped, so the views no longer refer to
        // the activity.
        searchQrView.setOnClickListener(null);
        searchQrView = null;
        backView.setOnClickListener(null);
        backView = null;
        searchView.setOnClickListener(null);
        searchView = null;
    }
}
