/*
 * Binds the three views of MeetingOverrFragment from its inflated layout into the fragment's
 * fields, and unbind sets them back to null.
 */
package com.hr.deanoffice.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class MeetingOverrFragment_ViewBinding implements Unbinder {
  private MeetingOverrFragment target;

  public MeetingOverrFragment_ViewBinding(MeetingOverrFragment target, View source) {
    this.target = target;

    // Butter Knife throws if the id is missing or the view is of another type.
    target.mFlBack = Utils.findRequiredViewAsType(source, R.id.fl_back, "field 'mFlBack'", FrameLayout.class);
    target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'rlv'", RecyclerView.class);
    target.swip = Utils.findRequiredViewAsType(source, R.id.swip, "field 'swip'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MeetingOverrFragment target = this.target;
    // A second unbind call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlBack = null;
    target.rlv = null;
    target.swip = null;
  }
}
