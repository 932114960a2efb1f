/*
 * Butter Knife binding for the medical record fragment. It assigns the recycler view, the refresh
 * view and the no-data image, and routes clicks on the image through a debouncing listener to the
 * fragment's no-argument onClick. The clicked view is kept in clickView so unbind can remove that
 * listener after clearing the fields. Calling unbind twice throws IllegalStateException.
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

public class PMMedicalRecordWSFragment_ViewBinding implements Unbinder {
    private PMMedicalRecordWSFragment target;

    private View clickView;

    public PMMedicalRecordWSFragment_ViewBinding(final PMMedicalRecordWSFragment target,
                                                 View source) {
        this.target = target;

        target.medicalRecordRcv = Utils.findRequiredViewAsType(source, R.id.medicalRecordRcv, "field 'medicalRecordRcv'", RecyclerView.class);
        target.workStationRefresh = Utils.findRequiredViewAsType(source, R.id.workStationRefresh, "field 'workStationRefresh'", XRefreshView.class);
        // The image is both a bound field and a click target, so it is found once and then cast,
        // which throws if it is not an ImageView.
        View view = Utils.findRequiredView(source, R.id.noDataIv, "field 'noDataIv' and method 'onClick'");
        target.noDataIv = Utils.castView(view, R.id.noDataIv, "field 'noDataIv'", ImageView.class);
        clickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        PMMedicalRecordWSFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.medicalRecordRcv = null;
        target.workStationRefresh = null;
        target.noDataIv = null;

        clickView.setOnClickListener(null);
        clickView = null;
    }
}
