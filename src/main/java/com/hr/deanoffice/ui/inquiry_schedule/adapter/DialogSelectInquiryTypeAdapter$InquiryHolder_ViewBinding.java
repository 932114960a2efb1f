/*
 * Assigns the type holder's tvName from its row view and nulls it on unbind. A missing tv_name
 * fails the lookup with the field name, and a second unbind throws IllegalStateException.
 */
package com.hr.deanoffice.ui.inquiry_schedule.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class DialogSelectInquiryTypeAdapter$InquiryHolder_ViewBinding implements Unbinder {
  private DialogSelectInquiryTypeAdapter.InquiryHolder target;

  public DialogSelectInquiryTypeAdapter$InquiryHolder_ViewBinding(DialogSelectInquiryTypeAdapter.InquiryHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    DialogSelectInquiryTypeAdapter.InquiryHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
  }
}
