/*
 * Connects a ViewHolderOne to its row view through ButterKnife. The constructor looks up the name
 * and select text views in the row and stores them on the holder, and unbind clears those fields
 * so the holder no longer references the views.
 */
package com.hr.deanoffice.ui.inquiry_schedule.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class InquiryScheduleNewAdapter$ViewHolderOne_ViewBinding implements Unbinder {
  private InquiryScheduleNewAdapter.ViewHolderOne target;

  public InquiryScheduleNewAdapter$ViewHolderOne_ViewBinding(InquiryScheduleNewAdapter.ViewHolderOne target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'tvSelect'", TextView.class);
  }

  @Override
  public void unbind() {
    InquiryScheduleNewAdapter.ViewHolderOne target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvSelect = null;
  }
}
