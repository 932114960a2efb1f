/*
 * Connects SalaryForgetActivity's views to its fields and click handler. The constructor looks up
 * two text inputs and routes clicks on two views to target.onClick. unbind clears all of it, so it
 * must run after the constructor and only once.
 */
package com.hr.deanoffice.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class SalaryForgetActivity_ViewBinding implements Unbinder {
  private SalaryForgetActivity target;

  private View viewTvLeft;

  private View viewBtSendEmail;

  public SalaryForgetActivity_ViewBinding(final SalaryForgetActivity target, View source) {
    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPsw = Utils.findRequiredViewAsType(source, R.id.et_psw, "field 'etPsw'", EditText.class);
    // Both clickable views forward to the same onClick, which must tell them apart by view id;
    // DebouncingOnClickListener ignores a click that arrives too soon after one it has just
    // handled.
    view = Utils.findRequiredView(source, R.id.return_iv, "method 'onClick'");
    viewTvLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onClick'");
    viewBtSendEmail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SalaryForgetActivity target = this.target;
    // A second unbind fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etPsw = null;

    viewTvLeft.setOnClickListener(null);
    viewTvLeft = null;
    viewBtSendEmail.setOnClickListener(null);
    viewBtSendEmail = null;
  }
}
