/*
 * Binds the holder's name and select text views from an item view and releases them again, and
 * unbind may run only once.
 */
package com.hr.deanoffice.ui.inquiryadvisory.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class InquiryStartAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InquiryStartAdapter.ViewHolder target;

  @UiThread
  public InquiryStartAdapter$ViewHolder_ViewBinding(InquiryStartAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws when its id is absent from source, so the item layout must contain both
    // views.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'tvSelect'", TextView.class);
  }

  @Override
  public void unbind() {
    InquiryStartAdapter.ViewHolder target = this.target;
    // A second unbind call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvSelect = null;
  }
}
