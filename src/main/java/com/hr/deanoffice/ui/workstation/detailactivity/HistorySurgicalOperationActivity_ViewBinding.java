/*
 * Connects HistorySurgicalOperationActivity's @BindView fields and @OnClick method to its layout's
 * views, using Butter Knife. Six fields are found, cast and assigned in the constructor, and four
 * clickable ids get a listener forwarding to target.onClick. unbind clears the fields, detaches
 * the listeners and may run only once.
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

public class HistorySurgicalOperationActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which then acts as the guard against a second unbind.
     */
    private HistorySurgicalOperationActivity target;

    /**
     * The clickable views are kept here so unbind can detach their listeners.
     */
    private View noDataIvView;

    private View bowSearchQrIvView;

    private View leftFinishView;

    private View bowSearchTextView;

    public HistorySurgicalOperationActivity_ViewBinding(final HistorySurgicalOperationActivity target, View source) {
        this.target = target;

        View view;
        target.medicalRecordRcv = Utils.findRequiredViewAsType(source, R.id.medical_record_rcv, "field 'medicalRecordRcv'", RecyclerView.class);
        target.commonTitleTv = Utils.findRequiredViewAsType(source, R.id.common_title_tv, "field 'commonTitleTv'", TextView.class);
        target.bowSearchCet = Utils.findRequiredViewAsType(source, R.id.bow_search_cet, "field 'bowSearchCet'", ClearEditText.class);
        target.workStationRefresh = Utils.findRequiredViewAsType(source, R.id.work_station_refresh, "field 'workStationRefresh'", XRefreshView.class);
        // findRequiredView fails when the id is absent; the text names the field and method for
        // that error.
        view = Utils.findRequiredView(source, R.id.no_data_iv, "field 'noDataIv' and method 'onClick'");
        target.noDataIv = Utils.castView(view, R.id.no_data_iv, "field 'noDataIv'", ImageView.class);
        noDataIvView = view;
        // The debouncing listener suppresses rapid repeat clicks, so a double tap does not start
        // two loads.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bow_search_qr_iv, "field 'bowSearchQrIv' and method 'onClick'");
        target.bowSearchQrIv = Utils.castView(view, R.id.bow_search_qr_iv, "field 'bowSearchQrIv'", ImageView.class);
        bowSearchQrIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The activity has no field for this view, so it is only looked up to attach the click
        // listener.
        view = Utils.findRequiredView(source, R.id.left_finish, "method 'onClick'");
        leftFinishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bow_search_text, "method 'onClick'");
        bowSearchTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        HistorySurgicalOperationActivity target = this.target;
        // A second unbind throws instead of running on a cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.medicalRecordRcv = null;
        target.commonTitleTv = null;
        target.bowSearchCet = null;
        target.workStationRefresh = null;
        target.noDataIv = null;
        target.bowSearchQrIv = null;

        // Removing each listener drops the views' references back to the activity.
        noDataIvView.setOnClickListener(null);
        noDataIvView = null;
        bowSearchQrIvView.setOnClickListener(null);
        bowSearchQrIvView = null;
        leftFinishView.setOnClickListener(null);
        leftFinishView = null;
        bowSearchTextView.setOnClickListener(null);
        bowSearchTextView = null;
    }
}
