/*
 * Connects an InpatientsHistoricalDoctorActivity to its inflated layout. The constructor looks up
 * each required view under source, casts it and stores it in the activity's fields. It also hooks
 * three clickable views to the activity's single onViewClicked handler, and keeps those three
 * views in the view2131296526, view2131297326 and view2131296527 fields. unbind must run once,
 * after the constructor; it nulls every field it set and removes the three listeners.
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

public class InpatientsHistoricalDoctorActivity_ViewBinding implements Unbinder {

    /**
     * Held only until unbind; a null value marks the bindings as already released.
     */
    private InpatientsHistoricalDoctorActivity target;

    private View view2131296526;

    private View view2131297326;

    private View view2131296527;

    public InpatientsHistoricalDoctorActivity_ViewBinding(InpatientsHistoricalDoctorActivity target, View source) {
        this.target = target;

        View view;
        // bow_search_qr_iv is both a field and a click target, so it is fetched untyped first,
        // cast for the field, and kept for the listener.
        view = Utils.findRequiredView(source, R.id.bow_search_qr_iv, "field 'bow_search_qr_iv' and method 'onViewClicked'");
        target.bow_search_qr_iv = Utils.castView(view, R.id.bow_search_qr_iv, "field 'bow_search_qr_iv'", ImageView.class);
        view2131296526 = view;
        // Clicks pass through ButterKnife's DebouncingOnClickListener, which drops a click that
        // follows another too quickly, then reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Each findRequiredViewAsType throws if the id is missing from source or the view has
        // another type, so the layout must hold every one of these views.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rlResidentSelect = Utils.findRequiredViewAsType(source, R.id.rl_resident_select, "field 'rlResidentSelect'", RelativeLayout.class);
        target.rlResidentSearch = Utils.findRequiredViewAsType(source, R.id.rl_resident_search, "field 'rlResidentSearch'", RelativeLayout.class);
        target.bowSearchCet = Utils.findRequiredViewAsType(source, R.id.bow_search_cet, "field 'bowSearchCet'", ClearEditText.class);
        target.xr = Utils.findRequiredViewAsType(source, R.id.xr, "field 'xr'", XRefreshView.class);
        target.ry = Utils.findRequiredViewAsType(source, R.id.ry, "field 'ry'", RecyclerView.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        // iv_back_click is only a click target and gets no field on the activity, but it shares
        // the same onViewClicked handler, which must tell the views apart by id.
        view = Utils.findRequiredView(source, R.id.iv_back_click, "method 'onViewClicked'");
        view2131297326 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // bow_search_qr_tv also routes to onViewClicked, so the image and the text of the search
        // control trigger the same handler.
        view = Utils.findRequiredView(source, R.id.bow_search_qr_tv, "method 'onViewClicked'");
        view2131296527 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        InpatientsHistoricalDoctorActivity target = this.target;
        // A second call fails here, because the first call set target to null.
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

        // Each listener captures the activity, so removing the listeners lets the views stop
        // referring to it.
        view2131296526.setOnClickListener(null);
        view2131296526 = null;
        view2131297326.setOnClickListener(null);
        view2131297326 = null;
        view2131296527.setOnClickListener(null);
        view2131296527 = null;
    }
}
