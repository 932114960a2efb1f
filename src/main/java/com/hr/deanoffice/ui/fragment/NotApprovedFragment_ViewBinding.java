/*
 * Attaches a NotApprovedFragment to its layout by finding the empty-state image, the meeting list
 * and the refresh layout by id, and unbind clears all three fields.
 */
package com.hr.deanoffice.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class NotApprovedFragment_ViewBinding implements Unbinder {
    private NotApprovedFragment target;

    public NotApprovedFragment_ViewBinding(NotApprovedFragment target, View source) {
        this.target = target;

        target.mFlBack = Utils.findRequiredViewAsType(source, R.id.mFlBack, "field 'mFlBack'", ImageView.class);
        target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'rlv'", RecyclerView.class);
        target.swip = Utils.findRequiredViewAsType(source, R.id.swip, "field 'swip'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        NotApprovedFragment target = this.target;
        // unbind works once: the first call clears target, and any later call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mFlBack = null;
        // Once rlv is null, a meeting reply that arrives later returns early in loadMeetings and
        // touches no views.
        target.rlv = null;
        target.swip = null;
    }
}
