/*
 * Looks up three views of the fragment's root view by id and stores them in its fields. unbind
 * later clears them, so they are null after the views are released.
 */
package com.hr.deanoffice.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class HasBeenRevokedFragment_ViewBinding implements Unbinder {
  private HasBeenRevokedFragment target;

  public HasBeenRevokedFragment_ViewBinding(HasBeenRevokedFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing or the view has another type, so a
    // layout change that drops one fails at bind time.
    target.mFlBack = Utils.findRequiredViewAsType(source, R.id.fl_back, "field 'mFlBack'", ImageView.class);
    target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'rlv'", RecyclerView.class);
    target.swip = Utils.findRequiredViewAsType(source, R.id.swip, "field 'swip'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HasBeenRevokedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a second unbind throw instead of repeating.
    this.target = null;

    target.mFlBack = null;
    target.rlv = null;
    target.swip = null;
  }
}
