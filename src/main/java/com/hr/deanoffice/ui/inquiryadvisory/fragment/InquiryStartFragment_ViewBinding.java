/*
 * Connects an already inflated fragment view to InquiryStartFragment, in the way Butter Knife's
 * generated bindings do. The constructor looks up two required views, stores tv_select in the
 * fragment's tvSelect field and routes clicks on both views to onViewClicked. unbind reverses each
 * of these steps.
 */
package com.hr.deanoffice.ui.inquiryadvisory.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class InquiryStartFragment_ViewBinding implements Unbinder {
  private InquiryStartFragment target;

  /**
   * Kept only so unbind can detach the click listener; the fragment's own tvSelect field is
   * cleared separately.
   */
  private View tvSelectView;

  private View startView;

  public InquiryStartFragment_ViewBinding(final InquiryStartFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_select, "field 'tvSelect' and method 'onViewClicked'");
    target.tvSelect = Utils.castView(view, R.id.tv_select, "field 'tvSelect'", TextView.class);
    tvSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // start_tv is bound for its click only, so no fragment field receives it.
    view = Utils.findRequiredView(source, R.id.start_tv, "method 'onViewClicked'");
    startView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    InquiryStartFragment target = this.target;
    // target was nulled by the first call, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSelect = null;

    tvSelectView.setOnClickListener(null);
    tvSelectView = null;
    startView.setOnClickListener(null);
    startView = null;
  }
}
