/*
 * Binds XNAlreadyAuditFragment's views: the constructor looks up the five views by id in the
 * inflated layout, assigns them to the fragment's fields and routes taps on the error text to the
 * fragment's onClick. unbind reverses this by nulling those fields and removing the click
 * listener.
 */
package com.hr.deanoffice.ui.xsmodule.xnfollow;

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

public class XNAlreadyAuditFragment_ViewBinding implements Unbinder {
  private XNAlreadyAuditFragment target;

  private View tvErrorView;

  @UiThread
  public XNAlreadyAuditFragment_ViewBinding(final XNAlreadyAuditFragment target, View source) {
    this.target = target;

    View view;
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
    target.ry = Utils.findRequiredViewAsType(source, R.id.ry, "field 'ry'", RecyclerView.class);
    target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    // The error text is looked up once and used both for the field and for the click listener; the
    // view is kept in tvErrorView so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.tv_error, "field 'tvError' and method 'onClick'");
    target.tvError = Utils.castView(view, R.id.tv_error, "field 'tvError'", TextView.class);
    tvErrorView = view;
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
    XNAlreadyAuditFragment target = this.target;
    // target doubles as the bound flag: a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smart = null;
    target.ry = null;
    target.fl = null;
    target.ivEmpty = null;
    target.tvError = null;

    // Removing the listener drops the anonymous listener's reference to the fragment.
    tvErrorView.setOnClickListener(null);
    tvErrorView = null;
  }
}
