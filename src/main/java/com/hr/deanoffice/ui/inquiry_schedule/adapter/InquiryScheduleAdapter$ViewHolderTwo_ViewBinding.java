/*
 * Binds a schedule slot holder. The time and name labels, the stopped label, both action buttons
 * and the button container are looked up from the row and assigned, and each lookup fails with the
 * named field if its id is missing. unbind nulls all six and may run once; a second call throws
 * IllegalStateException.
 */
package com.hr.deanoffice.ui.inquiry_schedule.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class InquiryScheduleAdapter$ViewHolderTwo_ViewBinding implements Unbinder {
  private InquiryScheduleAdapter.ViewHolderTwo target;

  public InquiryScheduleAdapter$ViewHolderTwo_ViewBinding(InquiryScheduleAdapter.ViewHolderTwo target, View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvStop = Utils.findRequiredViewAsType(source, R.id.tv_stop, "field 'tvStop'", TextView.class);
    target.tvButtonOne = Utils.findRequiredViewAsType(source, R.id.tv_button_one, "field 'tvButtonOne'", TextView.class);
    target.tvButtonTwo = Utils.findRequiredViewAsType(source, R.id.tv_button_two, "field 'tvButtonTwo'", TextView.class);
    target.llButton = Utils.findRequiredViewAsType(source, R.id.ll_button, "field 'llButton'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    InquiryScheduleAdapter.ViewHolderTwo target = this.target;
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
