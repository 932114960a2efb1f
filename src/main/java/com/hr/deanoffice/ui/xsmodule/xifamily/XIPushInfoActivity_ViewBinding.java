/*
 * Binds the title, empty-state container, empty image, error text and body text of the info
 * screen, and sends taps on the error text and the back control to onViewClicked. Every lookup is
 * required, so a layout lacking any of these ids fails when the binding is created. unbind nulls
 * the fields, removes both tap listeners and throws if it has already run.
 */
package com.hr.deanoffice.ui.xsmodule.xifamily;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class XIPushInfoActivity_ViewBinding implements Unbinder {
  private XIPushInfoActivity target;

  /**
   * Both tapped views are held here so unbind can detach their listeners; rv_back has no field in
   * the activity, so this is its only reference.
   */
  private View viewTvError;

  private View viewRvBack;

  public XIPushInfoActivity_ViewBinding(final XIPushInfoActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_error, "field 'tvError' and method 'onViewClicked'");
    target.tvError = Utils.castView(view, R.id.tv_error, "field 'tvError'", TextView.class);
    viewTvError = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // The message names only the method because rv_back is bound for its tap alone; it appears in
    // the error if the id is missing.
    view = Utils.findRequiredView(source, R.id.rv_back, "method 'onViewClicked'");
    viewRvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    XIPushInfoActivity target = this.target;
    // Throwing on a second call gives a clear error instead of a null dereference when removing
    // the listeners below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.fl = null;
    target.ivEmpty = null;
    target.tvError = null;
    target.tvContent = null;

    viewTvError.setOnClickListener(null);
    viewTvError = null;
    viewRvBack.setOnClickListener(null);
    viewRvBack = null;
  }
}
