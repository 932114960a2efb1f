/*
 * Connects a PMMakeAnAppointmentRecordActivity to its inflated layout. The constructor looks up
 * each required view under source, stores it in the activity's field and routes clicks on
 * titleButton to the activity's onClick. unbind reverses this by nulling the fields and detaching
 * the listener, and it may run only once per binding.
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

public class PMMakeAnAppointmentRecordActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which sets it to null and uses that to detect a
     * second call.
     */
    private PMMakeAnAppointmentRecordActivity target;

    /**
     * titleButton has no field in the activity, so this reference is the only way unbind can
     * remove the listener installed below.
     */
    private View titleButtonView;

    public PMMakeAnAppointmentRecordActivity_ViewBinding(final PMMakeAnAppointmentRecordActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws an exception naming the quoted field if the id is absent from source
        // or the view has another type, so the layout must define all six ids.
        target.mTv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTv_title'", TextView.class);
        target.mSearchET = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'mSearchET'", ClearEditText.class);
        target.mSearchBtn = Utils.findRequiredViewAsType(source, R.id.search, "field 'mSearchBtn'", TextView.class);
        target.swip = Utils.findRequiredViewAsType(source, R.id.swip, "field 'swip'", XRefreshView.class);
        target.mFlBack = Utils.findRequiredViewAsType(source, R.id.fl_back, "field 'mFlBack'", FrameLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.titleButton, "method 'onClick'");
        titleButtonView = view;
        // The debouncing listener drops further clicks until a runnable it posts re-enables clicks
        // on the main thread, so a quick double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        PMMakeAnAppointmentRecordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTv_title = null;
        target.mSearchET = null;
        target.mSearchBtn = null;
        target.swip = null;
        target.mFlBack = null;
        target.mRecyclerView = null;

        titleButtonView.setOnClickListener(null);
        titleButtonView = null;
    }
}
