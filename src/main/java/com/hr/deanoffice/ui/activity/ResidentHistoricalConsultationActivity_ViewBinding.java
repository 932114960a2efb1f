/*
 * Binds ResidentHistoricalConsultationActivity's views. It looks up each view by id, assigns it to
 * the activity's field, and routes clicks on the scan icon, the back button and the search text to
 * onViewClicked. unbind clears the fields and listeners once; a second call throws.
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
import com.hr.deanoffice.parent.view.refreshview.XRefreshView;
import com.hr.deanoffice.ui.view.ClearEditText;

public class ResidentHistoricalConsultationActivity_ViewBinding implements Unbinder {
    private ResidentHistoricalConsultationActivity target;

    /**
     * These views are held only so unbind can remove their click listeners.
     */
    private View searchQrView;

    private View backButtonView;

    private View searchButtonView;

    /**
     * Every lookup is required, so a missing id fails here as soon as binding starts. The scan
     * icon is both a field and a click target, while the back button and the search text are click
     * targets only and get no field.
     */
    public ResidentHistoricalConsultationActivity_ViewBinding(ResidentHistoricalConsultationActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.bow_search_qr_iv, "field 'bow_search_qr_iv' and method 'onViewClicked'");
        target.bow_search_qr_iv = Utils.castView(view, R.id.bow_search_qr_iv, "field 'bow_search_qr_iv'", ImageView.class);
        searchQrView = view;
        // Debouncing drops a click that follows another too closely.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rlResidentSelect = Utils.findRequiredViewAsType(source, R.id.rl_resident_select, "field 'rlResidentSelect'", RelativeLayout.class);
        target.rlResidentSearch = Utils.findRequiredViewAsType(source, R.id.rl_resident_search, "field 'rlResidentSearch'", RelativeLayout.class);
        target.bowSearchCet = Utils.findRequiredViewAsType(source, R.id.bow_search_cet, "field 'bowSearchCet'", ClearEditText.class);
        target.xr = Utils.findRequiredViewAsType(source, R.id.xr, "field 'xr'", XRefreshView.class);
        target.ry = Utils.findRequiredViewAsType(source, R.id.ry, "field 'ry'", RecyclerView.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);

        view = Utils.findRequiredView(source, R.id.iv_back_btn, "method 'onViewClicked'");
        backButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bow_search_tv, "method 'onViewClicked'");
        searchButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });}

    /**
     * Clears the target first so a repeat call fails, then nulls the fields; the activity's load
     * callbacks check xr for null to notice this.
     */
    @Override
    public void unbind() {
        ResidentHistoricalConsultationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bow_search_qr_iv = null;
        target.tvTitle = null;
        target.rlResidentSelect = null;
        target.rlResidentSearch = null;
        target.bowSearchCet = null;
        target.xr = null;
        target.ry = null;
        target.ivBack = null;

        // Listeners are removed last so the views no longer hold a reference to the activity.
        searchQrView.setOnClickListener(null);
        searchQrView = null;
        backButtonView.setOnClickListener(null);
        backButtonView = null;
        searchButtonView.setOnClickListener(null);
        searchButtonView = null;
    }
}
