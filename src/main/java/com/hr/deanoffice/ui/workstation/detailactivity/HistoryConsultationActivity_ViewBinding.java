/*
 * Binds HistoryConsultationActivity's fields and forwards clicks on four views to its onClick. Two
 * of those views are also fields, so each is found once and then cast. The back container and the
 * search button are found only to attach listeners. Each clickable view is kept so that unbind(),
 * which may run once, can remove its listener before clearing the reference.
 */
package com.hr.deanoffice.ui.workstation.detailactivity;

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

public class HistoryConsultationActivity_ViewBinding implements Unbinder {
    private HistoryConsultationActivity target;

    /**
     * Held so unbind() can detach listeners. noDataView and searchQrView are the same objects as
     * the activity's noDataIv and bowSearchQrIv fields.
     */
    private View noDataView;
    private View searchQrView;
    private View leftContainerView;
    private View searchSubmitView;

    public HistoryConsultationActivity_ViewBinding(final HistoryConsultationActivity target, View source) {
        this.target = target;

        View view;
        target.medicalRecordRcv = Utils.findRequiredViewAsType(source, R.id.medical_record_rcv, "field 'medicalRecordRcv'", RecyclerView.class);
        target.commonTitleTv = Utils.findRequiredViewAsType(source, R.id.common_title_tv, "field 'commonTitleTv'", TextView.class);
        target.bowSearchCet = Utils.findRequiredViewAsType(source, R.id.bow_search_cet, "field 'bowSearchCet'", ClearEditText.class);
        target.workStationRefresh = Utils.findRequiredViewAsType(source, R.id.work_station_refresh, "field 'workStationRefresh'", XRefreshView.class);
        // The field and the click target share one lookup. findRequiredView throws if the id is
        // missing, and castView throws IllegalStateException if the view is not an ImageView.
        view = Utils.findRequiredView(source, R.id.no_data_iv, "field 'noDataIv' and method 'onClick'");
        target.noDataIv = Utils.castView(view, R.id.no_data_iv, "field 'noDataIv'", ImageView.class);
        noDataView = view;
        // All four listeners share the same debounce and call the one onClick, which dispatches on
        // the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bow_search_qr_iv, "field 'bowSearchQrIv' and method 'onClick'");
        target.bowSearchQrIv = Utils.castView(view, R.id.bow_search_qr_iv, "field 'bowSearchQrIv'", ImageView.class);
        searchQrView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.common_left_container, "method 'onClick'");
        leftContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bow_search_submit, "method 'onClick'");
        searchSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        HistoryConsultationActivity target = this.target;
        // Guards against a second unbind(); the first call nulls target right after this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.medicalRecordRcv = null;
        target.commonTitleTv = null;
        target.bowSearchCet = null;
        target.workStationRefresh = null;
        target.noDataIv = null;
        target.bowSearchQrIv = null;

        // Each listener holds target, so removing them stops the views from keeping the activity
        // reachable.
        noDataView.setOnClickListener(null);
        noDataView = null;
        searchQrView.setOnClickListener(null);
        searchQrView = null;
        leftContainerView.setOnClickListener(null);
        leftContainerView = null;
        searchSubmitView.setOnClickListener(null);
        searchSubmitView = null;
    }
}
