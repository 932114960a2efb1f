/*
 * View binding for a fragment with a loading frame, a root layout and a swipe-refresh layout. The
 * constructor looks up all three views in the given root and assigns them to the fragment's
 * fields. unbind clears those fields and the target reference.
 */
package com.hr.deanoffice.parent.base.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class HSwipRefresh2Fragment_ViewBinding implements Unbinder {
  private HSwipRefresh2Fragment target;

  public HSwipRefresh2Fragment_ViewBinding(HSwipRefresh2Fragment target, View source) {
    this.target = target;

    // Throws if the id is missing from the source view or the view is not of the requested type,
    // naming the field in the message.
    target.flLoading = Utils.findRequiredViewAsType(source, R.id.fl_loading, "field 'flLoading'", LoadingFrameLayout1.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.swip = Utils.findRequiredViewAsType(source, R.id.swip, "field 'swip'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HSwipRefresh2Fragment target = this.target;
    // A second unbind on the same binding fails here because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flLoading = null;
    target.llRoot = null;
    target.swip = null;
  }
}
