/*
 * Binds the fragment's loading frame, list and refresh layout from its root view, and clears them
 * again on unbind.
 */
package com.hr.deanoffice.ui.inquiryadvisory.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;
import com.hr.deanoffice.parent.view.refresh.SmartRefreshLayout;
import com.hr.deanoffice.ui.view.View.LoadingFrameLayout;

public class InquiryAdvisoryFragment_ViewBinding implements Unbinder {
  private InquiryAdvisoryFragment target;

  @UiThread
  public InquiryAdvisoryFragment_ViewBinding(InquiryAdvisoryFragment target, View source) {
    this.target = target;

    // Each lookup throws when its id is absent from source, so the fragment layout must hold all
    // three views.
    target.flLoading = Utils.findRequiredViewAsType(source, R.id.fl_loading, "field 'flLoading'", LoadingFrameLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.ry, "field 'ry'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    InquiryAdvisoryFragment target = this.target;
    // Unbinding twice throws. After the first call, guarded methods such as showEmpty find
    // flLoading null and do nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flLoading = null;
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
