/*
 * Connects a XNWaitAuditFragment to its root view: five required views are found by id and cast
 * into the fragment's fields, and tv_error also gets a debounced click listener that calls the
 * fragment's onClick. unbind nulls those fields and removes the listener.
 */
package com.hr.deanoffice.ui.xsmodule.xnfollow;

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

public class XNWaitAuditFragment_ViewBinding implements Unbinder {
  private XNWaitAuditFragment target;

  /**
   * Kept so unbind can remove tv_error's listener after the fragment's fields have been cleared.
   */
  private View errorView;

  public XNWaitAuditFragment_ViewBinding(final XNWaitAuditFragment target, View source) {
    this.target = target;

    View view;
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
    target.ry = Utils.findRequiredViewAsType(source, R.id.ry, "field 'ry'", RecyclerView.class);
    target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    // tv_error is looked up once and used both as the tvError field and as the retry click target;
    // castView throws if it is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_error, "field 'tvError' and method 'onClick'");
    target.tvError = Utils.castView(view, R.id.tv_error, "field 'tvError'", TextView.class);
    errorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    XNWaitAuditFragment target = this.target;
    // A second unbind throws; after the first, the fragment's view fields are null, which its own
    // null checks allow for.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smart = null;
    target.ry = null;
    target.fl = null;
    target.ivEmpty = null;
    target.tvError = null;

    errorView.setOnClickListener(null);
    errorView = null;
  }
}
