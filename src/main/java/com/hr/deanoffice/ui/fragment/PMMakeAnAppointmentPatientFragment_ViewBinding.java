/*
 * Butter Knife binding for the appointment patient fragment. The constructor looks up the refresh
 * view, the frame and the recycler view in the inflated layout and assigns them to the fragment's
 * fields, and unbind clears them again. findRequiredViewAsType throws if an id is missing or its
 * view has the wrong type.
 */
package com.hr.deanoffice.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;
import com.hr.deanoffice.parent.view.refreshview.XRefreshView;

public class PMMakeAnAppointmentPatientFragment_ViewBinding implements Unbinder {
    private PMMakeAnAppointmentPatientFragment target;

    public PMMakeAnAppointmentPatientFragment_ViewBinding(PMMakeAnAppointmentPatientFragment target,
                                                          View source) {
        this.target = target;

        target.swip = Utils.findRequiredViewAsType(source, R.id.swip, "field 'swip'", XRefreshView.class);
        target.mFlBack = Utils.findRequiredViewAsType(source, R.id.fl_back, "field 'mFlBack'", FrameLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        PMMakeAnAppointmentPatientFragment target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swip = null;
        target.mFlBack = null;
        target.mRecyclerView = null;
    }
}
