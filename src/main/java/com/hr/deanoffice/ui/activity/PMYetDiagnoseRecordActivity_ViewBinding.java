/*
 * Binds six views of the consultation-history screen to the activity's fields and routes clicks on
 * back_layout to its onClick; unbind clears those fields, detaches the listener and throws if
 * called twice.
 */
package com.hr.deanoffice.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;
import com.hr.deanoffice.parent.view.refreshview.XRefreshView;
import com.hr.deanoffice.ui.view.ClearEditText;

public class PMYetDiagnoseRecordActivity_ViewBinding implements Unbinder {
    private PMYetDiagnoseRecordActivity target;
    private View backView;

    public PMYetDiagnoseRecordActivity_ViewBinding(final PMYetDiagnoseRecordActivity target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the id is absent or the view has a different
        // type.
        target.mTv_title = Utils.findRequiredViewAsType(source, R.id.mTv_title, "field 'mTv_title'", TextView.class);
        target.mSearchET = Utils.findRequiredViewAsType(source, R.id.bow_search_cet, "field 'mSearchET'", ClearEditText.class);
        target.mSearchBtn = Utils.findRequiredViewAsType(source, R.id.bow_search_btn, "field 'mSearchBtn'", TextView.class);
        target.swip = Utils.findRequiredViewAsType(source, R.id.swip, "field 'swip'", XRefreshView.class);
        target.mFlBack = Utils.findRequiredViewAsType(source, R.id.mFlBack, "field 'mFlBack'", FrameLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        // back_layout has no field; the view is kept only so unbind can remove its listener.
        backView = Utils.findRequiredView(source, R.id.back_layout, "method 'onClick'");
        // The debouncing listener ignores rapid repeat taps before forwarding to onClick.
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        PMYetDiagnoseRecordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes any second unbind fail at the guard.
        this.target = null;

        target.mTv_title = null;
        target.mSearchET = null;
        target.mSearchBtn = null;
        target.swip = null;
        target.mFlBack = null;
        target.mRecyclerView = null;

        // Removing the listener drops its reference to the activity.
        backView.setOnClickListener(null);
        backView = null;
    }
}
