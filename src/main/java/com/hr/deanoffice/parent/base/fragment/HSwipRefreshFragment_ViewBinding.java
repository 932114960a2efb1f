/*
 * View binding for a fragment with a loading frame, a RecyclerView, a root layout and a
 * swipe-refresh layout. The constructor resolves all four required views from the given root and
 * assigns them to the fragment's fields. unbind drops every reference so the views can be
 * released.
 */
package com.hr.deanoffice.parent.base.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class HSwipRefreshFragment_ViewBinding implements Unbinder {
  private HSwipRefreshFragment target;

  public HSwipRefreshFragment_ViewBinding(HSwipRefreshFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view's type differs, so binding succeeds only
    // when all four views exist.
    target.flLoading = Utils.findRequiredViewAsType(source, R.id.fl_loading, "field 'flLoading'", LoadingFrameLayout1.class);
    target.ry = Utils.findRequiredViewAsType(source, R.id.ry, "field 'ry'", RecyclerView.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.swip = Utils.findRequiredViewAsType(source, R.id.swip, "field 'swip'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HSwipRefreshFragment target = this.target;
    // Calling unbind again fails here, since the first call nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flLoading = null;
    target.ry = null;
    target.llRoot = null;
    target.swip = null;
  }
}
