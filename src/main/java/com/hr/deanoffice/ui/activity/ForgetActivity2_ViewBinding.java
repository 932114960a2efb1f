/*
 * ButterKnife binding for ForgetActivity2. The constructor assigns the title, notice, both
 * password fields and the next view from the root. It routes clicks on next and back to
 * onViewClicked through debouncing listeners. unbind, allowed once, nulls those fields and
 * detaches both listeners.
 */
package com.hr.deanoffice.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class ForgetActivity2_ViewBinding implements Unbinder {
  private ForgetActivity2 target;

  /**
   * The clickable views are kept only so unbind can remove their listeners.
   */
  private View nextView;

  private View backView;

  public ForgetActivity2_ViewBinding(final ForgetActivity2 target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlResidentSelect = Utils.findRequiredViewAsType(source, R.id.rl_resident_select, "field 'rlResidentSelect'", RelativeLayout.class);
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
    target.etPsw = Utils.findRequiredViewAsType(source, R.id.et_psw, "field 'etPsw'", EditText.class);
    target.etAgainPsw = Utils.findRequiredViewAsType(source, R.id.et_again_psw, "field 'etAgainPsw'", EditText.class);
    // tv_next is both a bound field and a click target, so it is found once, then cast and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    nextView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous click has been
    // processed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetActivity2 target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rlResidentSelect = null;
    target.tvNotice = null;
    target.etPsw = null;
    target.etAgainPsw = null;
    target.tvNext = null;

    nextView.setOnClickListener(null);
    nextView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
