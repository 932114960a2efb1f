/*
 * Connects a ViewHolderTwo to its slot row view through ButterKnife. The constructor fills the
 * holder's time, name, stop label, two button and button-row fields, and unbind nulls all six.
 */
package com.hr.deanoffice.ui.inquiry_schedule.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class InquiryScheduleNewAdapter$ViewHolderTwo_ViewBinding implements Unbinder {
  private InquiryScheduleNewAdapter.ViewHolderTwo target;

  public InquiryScheduleNewAdapter$ViewHolderTwo_ViewBinding(InquiryScheduleNewAdapter.ViewHolderTwo target,
      View source) {
    this.target = target;

    // Each lookup throws if the row has no view with that id or the view is not of the requested
    // class; the quoted field name is used in that error message.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvStop = Utils.findRequiredViewAsType(source, R.id.tv_stop, "field 'tvStop'", TextView.class);
    target.tvButtonOne = Utils.findRequiredViewAsType(source, R.id.tv_button_one, "field 'tvButtonOne'", TextView.class);
    target.tvButtonTwo = Utils.findRequiredViewAsType(source, R.id.tv_button_two, "field 'tvButtonTwo'", TextView.class);
    target.llButton = Utils.findRequiredViewAsType(source, R.id.ll_button, "field 'llButton'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    InquiryScheduleNewAdapter.ViewHolderTwo target = this.target;
    // Target is nulled on the first call, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvName = null;
    target.tvStop = null;
    target.tvButtonOne = null;
    target.tvButtonTwo = null;
    target.llButton = null;
  }
}
