/*
 * Wires SalaryGuestureLoginActivity to its layout. The constructor fills three view fields and
 * sends clicks from three views to target.onClick, keeping those views so unbind can detach their
 * listeners and clear the fields. If a required id is missing from the layout, Utils throws during
 * construction.
 */
package com.hr.deanoffice.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class SalaryGuestureLoginActivity_ViewBinding implements Unbinder {
  private SalaryGuestureLoginActivity target;

  private View viewTvLeft;

  private View viewTvAccountPasswordForget;

  private View viewTvPasswordLogin;

  public SalaryGuestureLoginActivity_ViewBinding(final SalaryGuestureLoginActivity target,
      View source) {
    this.target = target;

    View view;
    // The description strings appear only in the error raised when an id is absent or the view has
    // the wrong type.
    target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'mFrameLayout'", FrameLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvSetGuesture = Utils.findRequiredViewAsType(source, R.id.tvSetGuesture, "field 'tvSetGuesture'", TextView.class);
    // The three click views are stored here only so unbind can remove their listeners; the
    // activity keeps none of them as fields.
    view = Utils.findRequiredView(source, R.id.tvLeft, "method 'onClick'");
    viewTvLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_account_password_forget, "method 'onClick'");
    viewTvAccountPasswordForget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPasswordLogin, "method 'onClick'");
    viewTvPasswordLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SalaryGuestureLoginActivity target = this.target;
    // Clearing target first makes a repeated unbind fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFrameLayout = null;
    target.tvTitle = null;
    target.tvSetGuesture = null;

    // Removing the listeners stops later clicks on the retained views from calling into the
    // released activity.
    viewTvLeft.setOnClickListener(null);
    viewTvLeft = null;
    viewTvAccountPasswordForget.setOnClickListener(null);
    viewTvAccountPasswordForget = null;
    viewTvPasswordLogin.setOnClickListener(null);
    viewTvPasswordLogin = null;
  }
}
