/*
 * Binds the advisory fragment's five views and routes taps on the error text to the fragment's
 * onClick, which reloads the first page. unbind clears the fields and that listener, and throws if
 * it is called a second time.
 */
package com.hr.deanoffice.ui.xsmodule.xifamily;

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

public class XIAdvisoryFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a null value marks bindings that are already released.
   */
  private XIAdvisoryFragment target;

  /**
   * Kept so unbind can detach the click listener from the error text.
   */
  private View tvErrorView;

  public XIAdvisoryFragment_ViewBinding(final XIAdvisoryFragment target, View source) {
    this.target = target;

    View view;
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
    target.ry = Utils.findRequiredViewAsType(source, R.id.ry, "field 'ry'", RecyclerView.class);
    target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.ivEmpty, "field 'ivEmpty'", ImageView.class);
    // The error text is looked up once and serves both as a field and as a click target; castView
    // checks that it really is a TextView.
    view = Utils.findRequiredView(source, R.id.tvError, "field 'tvError' and method 'onClick'");
    target.tvError = Utils.castView(view, R.id.tvError, "field 'tvError'", TextView.class);
    tvErrorView = view;
    // Debouncing ignores rapid repeat taps, so one burst of taps does not start several reloads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    XIAdvisoryFragment target = this.target;
    // A second unbind throws rather than clearing already-null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smart = null;
    target.ry = null;
    target.fl = null;
    target.ivEmpty = null;
    target.tvError = null;

    // Detaching the listener stops taps from reaching the fragment after unbind.
    tvErrorView.setOnClickListener(null);
    tvErrorView = null;
  }
}
