/*
 * ButterKnife binding for ForgetActivity1. The constructor finds each required view in the root
 * and assigns it to the activity's field. It also routes clicks on the countdown label and on the
 * back and next views to onViewClicked, which tells them apart by view id. unbind reverses this
 * once, nulling the activity's fields and detaching the listeners.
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

public class ForgetActivity1_ViewBinding implements Unbinder {
  private ForgetActivity1 target;

  /**
   * The clickable views are kept only so unbind can remove their listeners.
   */
  private View countTimeView;

  private View backView;

  private View nextView;

  public ForgetActivity1_ViewBinding(final ForgetActivity1 target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: Utils.findRequiredViewAsType throws if the id is missing or the
    // view has another type, and names the field in the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlResidentSelect = Utils.findRequiredViewAsType(source, R.id.rl_resident_select, "field 'rlResidentSelect'", RelativeLayout.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", TextView.class);
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // tv_count_time is both a bound field and a click target, so it is found once, then cast and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.tv_count_time, "field 'tvCountTime' and method 'onViewClicked'");
    target.tvCountTime = Utils.castView(view, R.id.tv_count_time, "field 'tvCountTime'", TextView.class);
    countTimeView = view;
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
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetActivity1 target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rlResidentSelect = null;
    target.etAccount = null;
    target.tvNotice = null;
    target.etPhone = null;
    target.etCode = null;
    target.tvCountTime = null;

    // Detaching the listeners releases their reference to the activity.
    countTimeView.setOnClickListener(null);
    countTimeView = null;
    backView.setOnClickListener(null);
    backView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
