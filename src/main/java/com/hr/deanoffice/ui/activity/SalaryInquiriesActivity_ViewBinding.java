/*
 * Binds SalaryInquiriesActivity. The constructor fills the two input fields and tvChangeSearch,
 * and routes clicks from four views to target.onClick. unbind reverses this once, clearing the
 * fields and listeners. Construction fails at the first required id the layout lacks.
 */
package com.hr.deanoffice.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class SalaryInquiriesActivity_ViewBinding implements Unbinder {
  private SalaryInquiriesActivity target;

  private View viewTvChangeSearch;

  private View viewBtLogin;

  private View viewTvLeft;

  private View viewTvAccountPasswordForget;

  public SalaryInquiriesActivity_ViewBinding(final SalaryInquiriesActivity target, View source) {
    this.target = target;

    View view;
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.etAccount, "field 'etAccount'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
    // tvChangeSearch is both a field and a click source, so it is looked up once as a plain View
    // and cast to TextView for the field; the same View is kept for its listener.
    view = Utils.findRequiredView(source, R.id.tvChangeSearch, "field 'tvChangeSearch' and method 'onClick'");
    target.tvChangeSearch = Utils.castView(view, R.id.tvChangeSearch, "field 'tvChangeSearch'", TextView.class);
    viewTvChangeSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // btLogin, tvLeft and the forget link are bound only for clicks and are never stored on the
    // activity.
    view = Utils.findRequiredView(source, R.id.btLogin, "method 'onClick'");
    viewBtLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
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
  }

  @Override
  public void unbind() {
    SalaryInquiriesActivity target = this.target;
    // Nulling target before the rest lets a second call fail fast here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAccount = null;
    target.etPassword = null;
    target.tvChangeSearch = null;

    // Each listener is detached before its reference is dropped, so the views no longer call into
    // the released activity.
    viewTvChangeSearch.setOnClickListener(null);
    viewTvChangeSearch = null;
    viewBtLogin.setOnClickListener(null);
    viewBtLogin = null;
    viewTvLeft.setOnClickListener(null);
    viewTvLeft = null;
    viewTvAccountPasswordForget.setOnClickListener(null);
    viewTvAccountPasswordForget = null;
  }
}
