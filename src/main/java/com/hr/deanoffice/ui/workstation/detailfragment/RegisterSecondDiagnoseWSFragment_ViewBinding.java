/*
 * Connects RegisterSecondDiagnoseWSFragment to its layout. tv is looked up as a required TextView,
 * and clicks on bt_01 and save_btn both go to the fragment's onClick through debouncing listeners.
 * unbind clears tv, detaches both listeners and throws if it has already run.
 */
package com.hr.deanoffice.ui.workstation.detailfragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class RegisterSecondDiagnoseWSFragment_ViewBinding implements Unbinder {
  private RegisterSecondDiagnoseWSFragment target;

  /**
   * The two clickable views are kept only so unbind can remove their listeners.
   */
  private View timeView;
  private View saveView;

  public RegisterSecondDiagnoseWSFragment_ViewBinding(
      final RegisterSecondDiagnoseWSFragment target, View source) {
    this.target = target;

    View view;
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_01, "method 'onClick'");
    timeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save_btn, "method 'onClick'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterSecondDiagnoseWSFragment target = this.target;
    // Guards against a second unbind, which would otherwise fail later on the nulled view
    // references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv = null;

    timeView.setOnClickListener(null);
    timeView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
