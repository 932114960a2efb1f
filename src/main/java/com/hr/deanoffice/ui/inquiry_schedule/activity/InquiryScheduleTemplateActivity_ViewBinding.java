/*
 * Wires InquiryScheduleTemplateActivity to its inflated layout. The constructor assigns the title
 * and resident-selector views and routes taps on iv_back and tv_add to onViewClicked; unbind
 * undoes all of it. Each required lookup fails if its id is missing, and unbind may run only once.
 */
package com.hr.deanoffice.ui.inquiry_schedule.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class InquiryScheduleTemplateActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind finds null and throws.
   */
  private InquiryScheduleTemplateActivity target;

  /**
   * The clickable views are kept so unbind can detach their listeners.
   */
  private View views;
  private View views2;

  public InquiryScheduleTemplateActivity_ViewBinding(final InquiryScheduleTemplateActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlResidentSelect = Utils.findRequiredViewAsType(source, R.id.rl_resident_select, "field 'rlResidentSelect'", RelativeLayout.class);
    // The quoted member name appears in the failure message if iv_back is missing.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    views = view;
    // Debounced, so rapid repeated taps collapse into one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onViewClicked'");
    views2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InquiryScheduleTemplateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rlResidentSelect = null;

    // Listeners are removed before the references are dropped, so a view that outlives the binding
    // no longer calls into the activity.
    views.setOnClickListener(null);
    views = null;
    views2.setOnClickListener(null);
    views2 = null;
  }
}
