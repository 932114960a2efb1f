/*
 * Binds a schedule header holder: tvName and tvSelect are looked up from the row view, and each
 * lookup fails if its id is absent. unbind nulls both and throws if run a second time.
 */
package com.hr.deanoffice.ui.inquiry_schedule.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class InquiryScheduleAdapter$ViewHolderOne_ViewBinding implements Unbinder {
  private InquiryScheduleAdapter.ViewHolderOne target;

  public InquiryScheduleAdapter$ViewHolderOne_ViewBinding(InquiryScheduleAdapter.ViewHolderOne target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'tvSelect'", TextView.class);
  }

  @Override
  public void unbind() {
    InquiryScheduleAdapter.ViewHolderOne target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvSelect = null;
  }
}
