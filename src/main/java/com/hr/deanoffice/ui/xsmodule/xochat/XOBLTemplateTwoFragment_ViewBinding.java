/*
 * Assigns the fragment's annotated view fields from the given layout, hooks tv_add clicks to
 * onViewClicked, and releases both in unbind.
 */
package com.hr.deanoffice.ui.xsmodule.xochat;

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

public class XOBLTemplateTwoFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then treats a later call as an error.
   */
  private XOBLTemplateTwoFragment target;

  private View viewTvAdd;

  public XOBLTemplateTwoFragment_ViewBinding(final XOBLTemplateTwoFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type makes these lookups throw, so the layout has to
    // provide fl, iv_empty, tv_error, smart, rv and tv_add.
    target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    // Kept so unbind can remove the click listener later.
    viewTvAdd = view;
    // The debouncing wrapper ignores quick repeat taps before calling the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    XOBLTemplateTwoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl = null;
    target.ivEmpty = null;
    target.tvError = null;
    target.smart = null;
    target.rv = null;
    target.tvAdd = null;

    // Removing the listener stops this view from calling into the fragment after the binding is
    // released.
    viewTvAdd.setOnClickListener(null);
    viewTvAdd = null;
  }
}
