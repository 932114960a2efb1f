/*
 * Assigns the date holder's tvName from its row view and clears it on unbind. A missing tv_name
 * fails the lookup, and a second unbind throws IllegalStateException because target is already
 * null.
 */
package com.hr.deanoffice.ui.inquiry_schedule.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class DialogSelectDateAdapter$InquiryHolder_ViewBinding implements Unbinder {
  private DialogSelectDateAdapter.InquiryHolder target;

  public DialogSelectDateAdapter$InquiryHolder_ViewBinding(DialogSelectDateAdapter.InquiryHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    DialogSelectDateAdapter.InquiryHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
  }
}
