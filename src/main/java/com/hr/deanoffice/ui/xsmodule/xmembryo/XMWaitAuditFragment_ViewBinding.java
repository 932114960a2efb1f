/*
 * Connects XMWaitAuditFragment's view fields to the inflated layout and routes taps on the error
 * text to its onClick. The constructor looks up each id, casts it to the field's type and assigns
 * it. unbind reverses this by nulling every field and detaching the click listener, and it can
 * succeed only once.
 */
package com.hr.deanoffice.ui.xsmodule.xmembryo;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;
import com.hr.deanoffice.parent.view.refresh.SmartRefreshLayout;

public class XMWaitAuditFragment_ViewBinding implements Unbinder {
  private XMWaitAuditFragment target;

  private View viewTvError;

  @UiThread
  public XMWaitAuditFragment_ViewBinding(final XMWaitAuditFragment target, View source) {
    this.target = target;

    View view;
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
    target.ry = Utils.findRequiredViewAsType(source, R.id.ry, "field 'ry'", RecyclerView.class);
    target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    // tv_error is both a field and a click source, so its raw view is kept in viewTvError for
    // unbind to detach; a missing id fails with the quoted description.
    view = Utils.findRequiredView(source, R.id.tv_error, "field 'tvError' and method 'onClick'");
    target.tvError = Utils.castView(view, R.id.tv_error, "field 'tvError'", TextView.class);
    viewTvError = view;
    // The debouncing listener drops a tap that follows another too closely, so a double tap does
    // not start two reloads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    XMWaitAuditFragment target = this.target;
    // A second unbind throws because target was already set to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smart = null;
    target.ry = null;
    target.fl = null;
    target.ivEmpty = null;
    target.tvError = null;

    viewTvError.setOnClickListener(null);
    viewTvError = null;
  }
}
