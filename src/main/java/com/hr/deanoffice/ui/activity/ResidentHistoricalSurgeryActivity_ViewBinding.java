/*
 * Wires views of a resident historical surgery screen into the activity's fields and sends clicks
 * from three views to its single onViewClicked handler, using ButterKnife's Unbinder contract. The
 * constructor looks up each view by id under the given root and fails if one is absent. Unbind
 * reverses this once: it clears the activity's fields and detaches the listeners the constructor
 * attached.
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

public class ResidentHistoricalSurgeryActivity_ViewBinding implements Unbinder {
    /**
     * Kept so unbind can clear the activity's fields. It is set to null by the first unbind, which
     * marks the bindings as cleared.
     */
    private ResidentHistoricalSurgeryActivity target;
    /**
     * Views that received click listeners are kept so unbind can detach them without another
     * lookup.
     */
    private View searchQrView;
    private View backClickView;
    private View searchClickView;

    public ResidentHistoricalSurgeryActivity_ViewBinding(ResidentHistoricalSurgeryActivity target, View source) {
        this.target = target;

        View view;
        // The QR icon is both a field and a click source, so one lookup serves both. The
        // description string is what the error names if the id is missing.
        view = Utils.findRequiredView(source, R.id.bow_search_qr_iv, "field 'bow_search_qr_iv' and method 'onViewClicked'");
        target.bow_search_qr_iv = Utils.castView(view, R.id.bow_search_qr_iv, "field 'bow_search_qr_iv'", ImageView.class);
        this.searchQrView = view;
        // The debouncing listener ignores clicks that follow too quickly after an accepted one, so
        // a double tap reaches the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rlResidentSelect = Utils.findRequiredViewAsType(source, R.id.rl_resident_select, "field 'rlResidentSelect'", RelativeLayout.class);
        target.rlResidentSearch = Utils.findRequiredViewAsType(source, R.id.rl_resident_search, "field 'rlResidentSearch'", RelativeLayout.class);
        target.bowSearchCet = Utils.findRequiredViewAsType(source, R.id.bow_search_cet, "field 'bowSearchCet'", ClearEditText.class);
        target.xr = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xr'", XRefreshView.class);
        target.ry = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'ry'", RecyclerView.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        // The back icon is looked up a second time just to attach the listener. Both lookups find
        // the same view by id.
        backClickView = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        backClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The search-enter layout has no field on the activity; only its click is bound.
        searchClickView = Utils.findRequiredView(source, R.id.bow_search_enter_rl, "method 'onViewClicked'");
        searchClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ResidentHistoricalSurgeryActivity target = this.target;
        // A second unbind finds target null and throws instead of clearing the fields again.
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

        // Removing the listeners stops the views from holding the anonymous listeners, which reach
        // the activity through the constructor's target.
        searchQrView.setOnClickListener(null);
        searchQrView = null;
        backClickView.setOnClickListener(null);
        backClickView = null;
        searchClickView.setOnClickListener(null);
        searchClickView = null;
    }
}
