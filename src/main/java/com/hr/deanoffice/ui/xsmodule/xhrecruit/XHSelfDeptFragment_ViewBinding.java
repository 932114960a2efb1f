/*
 * Attaches XHSelfDeptFragment's bound fields to views found in the inflated layout and forwards
 * taps on the error text to the fragment's onClick. unbind reverses this by setting each field to
 * null and removing the listener. Those null fields are what the fragment's state helpers guard
 * against when a response arrives late.
 */
package com.hr.deanoffice.ui.xsmodule.xhrecruit;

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

public class XHSelfDeptFragment_ViewBinding implements Unbinder {
  private XHSelfDeptFragment target;

  /**
   * Holds the error view so unbind can clear its listener.
   */
  private View tvErrorView;

  public XHSelfDeptFragment_ViewBinding(final XHSelfDeptFragment target, View source) {
    this.target = target;

    View view;
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
    target.ry = Utils.findRequiredViewAsType(source, R.id.ry, "field 'ry'", RecyclerView.class);
    target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    // Looked up once as a View, then cast for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_error, "field 'tvError' and method 'onClick'");
    target.tvError = Utils.castView(view, R.id.tv_error, "field 'tvError'", TextView.class);
    tvErrorView = view;
    // Repeat taps in quick succession are dropped by the debouncing listener before they reach
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    XHSelfDeptFragment target = this.target;
    // Throws when called twice, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smart = null;
    target.ry = null;
    target.fl = null;
    target.ivEmpty = null;
    target.tvError = null;

    tvErrorView.setOnClickListener(null);
    tvErrorView = null;
  }
}
