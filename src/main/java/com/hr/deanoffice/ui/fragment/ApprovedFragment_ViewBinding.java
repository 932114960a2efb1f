/*
 * Looks up the fragment's empty-state image, meeting list and refresh layout in the inflated view
 * and assigns them to its fields; a missing id or a wrong view type fails in the constructor.
 * unbind sets all three fields to null, which lets a late network reply see that rlv is gone and
 * return early, and a second call throws.
 */
package com.hr.deanoffice.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class ApprovedFragment_ViewBinding implements Unbinder {
  private ApprovedFragment target;

  public ApprovedFragment_ViewBinding(ApprovedFragment target, View source) {
    this.target = target;

    target.mFlBack = Utils.findRequiredViewAsType(source, R.id.fl_back, "field 'mFlBack'", ImageView.class);
    target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'rlv'", RecyclerView.class);
    target.swip = Utils.findRequiredViewAsType(source, R.id.swip, "field 'swip'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ApprovedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlBack = null;
    target.rlv = null;
    target.swip = null;
  }
}
