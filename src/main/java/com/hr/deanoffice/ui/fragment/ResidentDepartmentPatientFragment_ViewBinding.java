/*
 * Binds the patient fragment's switch icon and frame from its layout and sends icon clicks through
 * a debouncing listener to onViewClicked, so a fast double tap toggles the view only once.
 * unbind() nulls both fields, removes that listener, and throws if the binding was already
 * cleared.
 */
package com.hr.deanoffice.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class ResidentDepartmentPatientFragment_ViewBinding implements Unbinder {
  private ResidentDepartmentPatientFragment target;

  private View ivSwitchView;

  @UiThread
  public ResidentDepartmentPatientFragment_ViewBinding(ResidentDepartmentPatientFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_switch, "field 'iv_switch' and method 'onViewClicked'");
    target.iv_switch = Utils.castView(view, R.id.iv_switch, "field 'iv_switch'", ImageView.class);
    ivSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResidentDepartmentPatientFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_switch = null;
    target.fl = null;

    // The listener holds the fragment, so removing it stops the icon view from keeping the
    // fragment reachable after unbinding.
    ivSwitchView.setOnClickListener(null);
    ivSwitchView = null;
  }
}
