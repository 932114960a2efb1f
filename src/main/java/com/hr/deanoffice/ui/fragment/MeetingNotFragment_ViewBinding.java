/*
 * Binds the placeholder, list and refresh layout of MeetingNotFragment by id, and each one must
 * exist in the layout. unbind nulls the three fields, which the fragment's reply handler detects
 * through mFlBack. Calling unbind a second time throws.
 */
package com.hr.deanoffice.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class MeetingNotFragment_ViewBinding implements Unbinder {
  private MeetingNotFragment target;

  /**
   * A missing id makes the lookup throw instead of leaving the field null.
   */
  public MeetingNotFragment_ViewBinding(MeetingNotFragment target, View source) {
    this.target = target;

    target.mFlBack = Utils.findRequiredViewAsType(source, R.id.m_fl_back, "field 'mFlBack'", FrameLayout.class);
    target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'rlv'", RecyclerView.class);
    target.swip = Utils.findRequiredViewAsType(source, R.id.swip, "field 'swip'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MeetingNotFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlBack = null;
    target.rlv = null;
    target.swip = null;
  }
}
