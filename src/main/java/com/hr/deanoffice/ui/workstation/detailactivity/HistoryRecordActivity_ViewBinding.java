/*
 * Connects HistoryRecordActivity's @BindView fields and @OnClick method to the views of its
 * layout, using Butter Knife. The constructor finds each view by id in source, casts it and
 * assigns it to the target's field. For the four clickable ids it also attaches a listener that
 * forwards to target.onClick. unbind undoes both and may be called only once.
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

public class HistoryRecordActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which then acts as the guard against a second unbind.
     */
    private HistoryRecordActivity target;

    /**
     * The clickable views are kept here so unbind can detach their listeners after the target's
     * fields are cleared.
     */
    private View leftFinishView;

    private View bowSearchTextView;

    private View noDataIvView;

    private View bowSearchQrIvView;

    public HistoryRecordActivity_ViewBinding(final HistoryRecordActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is absent from the layout; the text names the field
        // and method for that error.
        view = Utils.findRequiredView(source, R.id.left_finish, "field 'leftFinishIv' and method 'onClick'");
        target.leftFinishIv = Utils.castView(view, R.id.left_finish, "field 'leftFinishIv'", ImageView.class);
        leftFinishView = view;
        // The debouncing listener suppresses rapid repeat clicks, so a double tap does not start
        // two loads.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views without a click handler are found and cast in one step.
        target.commonTitleTv = Utils.findRequiredViewAsType(source, R.id.common_title_tv, "field 'commonTitleTv'", TextView.class);
        target.bowSearchCet = Utils.findRequiredViewAsType(source, R.id.bow_search_cet, "field 'bowSearchCet'", ClearEditText.class);
        view = Utils.findRequiredView(source, R.id.bow_search_text, "field 'bowSearchText' and method 'onClick'");
        target.bowSearchText = Utils.castView(view, R.id.bow_search_text, "field 'bowSearchText'", TextView.class);
        bowSearchTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.workStationRcv = Utils.findRequiredViewAsType(source, R.id.work_station_rcv, "field 'workStationRcv'", RecyclerView.class);
        target.workStationRefresh = Utils.findRequiredViewAsType(source, R.id.work_station_refresh, "field 'workStationRefresh'", XRefreshView.class);
        view = Utils.findRequiredView(source, R.id.no_data_iv, "field 'noDataIv' and method 'onClick'");
        target.noDataIv = Utils.castView(view, R.id.no_data_iv, "field 'noDataIv'", ImageView.class);
        noDataIvView = view;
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
    }

    @Override
    public void unbind() {
        HistoryRecordActivity target = this.target;
        // A second unbind throws instead of running on a cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the activity's references to the views.
        target.leftFinishIv = null;
        target.commonTitleTv = null;
        target.bowSearchCet = null;
        target.bowSearchText = null;
        target.workStationRcv = null;
        target.workStationRefresh = null;
        target.noDataIv = null;
        target.bowSearchQrIv = null;

        // Removing each listener drops the views' references back to the activity.
        leftFinishView.setOnClickListener(null);
        leftFinishView = null;
        bowSearchTextView.setOnClickListener(null);
        bowSearchTextView = null;
        noDataIvView.setOnClickListener(null);
        noDataIvView = null;
        bowSearchQrIvView.setOnClickListener(null);
        bowSearchQrIvView = null;
    }
}
