/*
 * Wires the search activity to its layout. Each bound field is looked up in the source view, and
 * the QR icon, back area and search button all forward clicks to the activity's single onClick,
 * which switches on the view id. References to those three clickable views are kept only so unbind
 * can detach their listeners. unbind nulls the fields and listeners and may run once; a second
 * call throws.
 */
package com.hr.deanoffice.ui.activity;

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

public class PMWorkStationSearchActivity_ViewBinding implements Unbinder {
    private PMWorkStationSearchActivity target;
    private View qrIvView;
    private View backView;
    private View searchBtnView;

    public PMWorkStationSearchActivity_ViewBinding(final PMWorkStationSearchActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws, naming the quoted field, if the id is missing from the
        // layout or the view has another type, so the layout and the fields must stay in step.
        target.commonTitleTv = Utils.findRequiredViewAsType(source, R.id.common_title_tv, "field 'commonTitleTv'", TextView.class);
        target.bowSearchCet = Utils.findRequiredViewAsType(source, R.id.bow_search_cet, "field 'bowSearchCet'", ClearEditText.class);
        target.medicalRecordRcv = Utils.findRequiredViewAsType(source, R.id.medical_record_rcv, "field 'medicalRecordRcv'", RecyclerView.class);
        target.workStationRefresh = Utils.findRequiredViewAsType(source, R.id.work_station_refresh, "field 'workStationRefresh'", XRefreshView.class);
        // The QR icon is both a field and a click target, so it is found once and then cast, and
        // the same view receives the listener.
        view = Utils.findRequiredView(source, R.id.bow_search_qr_iv, "field 'bowSearchQrIv' and method 'onClick'");
        target.bowSearchQrIv = Utils.castView(view, R.id.bow_search_qr_iv, "field 'bowSearchQrIv'", ImageView.class);
        qrIvView = view;
        // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a
        // double tap on search starts only one load.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.common_back_ll, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bow_search_btn, "method 'onClick'");
        searchBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        PMWorkStationSearchActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind hit the guard above.
        this.target = null;

        target.commonTitleTv = null;
        target.bowSearchCet = null;
        target.medicalRecordRcv = null;
        target.workStationRefresh = null;
        target.bowSearchQrIv = null;

        // Detaching the listeners drops the anonymous classes' references to the activity.
        qrIvView.setOnClickListener(null);
        qrIvView = null;
        backView.setOnClickListener(null);
        backView = null;
        searchBtnView.setOnClickListener(null);
        searchBtnView = null;
    }
}
