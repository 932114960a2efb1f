/*
 * Wires InquiryScheduleTwoFragment's create and add views to its onViewClicked through
 * ButterKnife. unbind removes both click handlers and drops the view references, so the views no
 * longer point back to the fragment.
 */
package com.hr.deanoffice.ui.inquiry_schedule.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class InquiryScheduleTwoFragment_ViewBinding implements Unbinder {
  private InquiryScheduleTwoFragment target;

  private View viewTvCreate;

  private View viewTvAdd;

  @UiThread
  public InquiryScheduleTwoFragment_ViewBinding(final InquiryScheduleTwoFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this id; the quoted method name goes
    // into that error message.
    view = Utils.findRequiredView(source, R.id.tv_create, "method 'onViewClicked'");
    viewTvCreate = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession after the first, so
    // a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onViewClicked'");
    viewTvAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The first call nulls target, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewTvCreate.setOnClickListener(null);
    viewTvCreate = null;
    viewTvAdd.setOnClickListener(null);
    viewTvAdd = null;
  }
}
