/*
 * Binds the empty-state frame, the RecyclerView and the SwipeRefreshLayout of a
 * PeriodicMeetingFragment layout into its fields. unbind() nulls them again. A second unbind()
 * call throws IllegalStateException.
 */
package com.hr.deanoffice.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class PeriodicMeetingFragment_ViewBinding implements Unbinder {
  private PeriodicMeetingFragment target;

  public PeriodicMeetingFragment_ViewBinding(PeriodicMeetingFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class, so a layout
    // mismatch fails at bind time.
    target.mFlBack = Utils.findRequiredViewAsType(source, R.id.fl_back, "field 'mFlBack'", FrameLayout.class);
    target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'rlv'", RecyclerView.class);
    target.swip = Utils.findRequiredViewAsType(source, R.id.swip, "field 'swip'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PeriodicMeetingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind() call hits the guard above.
    this.target = null;

    target.mFlBack = null;
    target.rlv = null;
    target.swip = null;
  }
}
