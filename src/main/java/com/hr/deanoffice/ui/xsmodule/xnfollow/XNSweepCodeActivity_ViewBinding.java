/*
 * Connects a XNSweepCodeActivity to its layout: the constructor finds the required iv_back view
 * and sends its debounced clicks to target.onViewClicked, and unbind detaches that listener and
 * drops both references.
 */
package com.hr.deanoffice.ui.xsmodule.xnfollow;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class XNSweepCodeActivity_ViewBinding implements Unbinder {
  private XNSweepCodeActivity target;

  private View backView;

  public XNSweepCodeActivity_ViewBinding(final XNSweepCodeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // unbind works only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
