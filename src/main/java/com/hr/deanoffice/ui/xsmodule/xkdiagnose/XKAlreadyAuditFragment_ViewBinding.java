/*
 * Binds the fragment's five view fields by id and routes clicks on tv_error to the fragment's
 * onClick through a debounced listener. unbind nulls those fields and detaches the listener, and
 * it can succeed only once.
 */
package com.hr.deanoffice.ui.xsmodule.xkdiagnose;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;
import com.hr.deanoffice.parent.view.refresh.SmartRefreshLayout;

public class XKAlreadyAuditFragment_ViewBinding implements Unbinder {
  private XKAlreadyAuditFragment target;

  /**
   * The error view is kept here so unbind can remove its click listener after the fragment's
   * tvError field is cleared.
   */
  private View errorView;

  public XKAlreadyAuditFragment_ViewBinding(final XKAlreadyAuditFragment target, View source) {
    this.target = target;

    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
    target.ry = Utils.findRequiredViewAsType(source, R.id.ry, "field 'ry'", RecyclerView.class);
    target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    View view;
    // A single lookup serves both the tvError field and the onClick handler.
    view = Utils.findRequiredView(source, R.id.tv_error, "field 'tvError' and method 'onClick'");
    target.tvError = Utils.castView(view, R.id.tv_error, "field 'tvError'", TextView.class);
    errorView = view;
    // The debounced listener drops rapid repeat clicks, so a quick double tap starts one reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    XKAlreadyAuditFragment target = this.target;
    // A second unbind throws because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smart = null;
    target.ry = null;
    target.fl = null;
    target.ivEmpty = null;
    target.tvError = null;

    // Removing the listener stops the view from calling into the fragment after unbind.
    errorView.setOnClickListener(null);
    errorView = null;
  }
}
