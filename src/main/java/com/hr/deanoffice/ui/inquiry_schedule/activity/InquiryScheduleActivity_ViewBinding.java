/*
 * Butter Knife binding for InquiryScheduleActivity. It finds tvTitle, tvSelectDept and
 * rlResidentSelect in the layout and routes clicks on tv_select_dept and img_back to
 * onViewClicked, which dispatches on the view id. Required views throw when missing or of another
 * type. unbind clears the fields and both click listeners, and a second call throws because target
 * is already null.
 */
package com.hr.deanoffice.ui.inquiry_schedule.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class InquiryScheduleActivity_ViewBinding implements Unbinder {
  private InquiryScheduleActivity target;

  /**
   * The two clickable views are kept so unbind can remove their listeners.
   */
  private View selectDeptView;

  private View backView;

  public InquiryScheduleActivity_ViewBinding(final InquiryScheduleActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_select_dept, "field 'tvSelectDept' and method 'onViewClicked'");
    target.tvSelectDept = Utils.castView(view, R.id.tv_select_dept, "field 'tvSelectDept'", TextView.class);
    selectDeptView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession after the first, so
    // a fast double tap does not open the template screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlResidentSelect = Utils.findRequiredViewAsType(source, R.id.rl_resident_select, "field 'rlResidentSelect'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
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
    InquiryScheduleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvSelectDept = null;
    target.rlResidentSelect = null;

    selectDeptView.setOnClickListener(null);
    selectDeptView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
