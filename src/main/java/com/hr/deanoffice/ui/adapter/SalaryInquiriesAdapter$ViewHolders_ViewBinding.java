/*
 * Shows a list of wage entries, one name and value pair per row. This binding connects the two
 * text fields of SalaryInquiriesAdapter.ViewHolders to their views and clears them in unbind.
 */
package com.hr.deanoffice.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class SalaryInquiriesAdapter$ViewHolders_ViewBinding implements Unbinder {
  private SalaryInquiriesAdapter.ViewHolders target;

  public SalaryInquiriesAdapter$ViewHolders_ViewBinding(SalaryInquiriesAdapter.ViewHolders target,
      View source) {
    this.target = target;

    target.tvSalaryName = Utils.findRequiredViewAsType(source, R.id.tv_salary_name, "field 'tvSalaryName'", TextView.class);
    target.tvSalaryValue = Utils.findRequiredViewAsType(source, R.id.tv_salary_value, "field 'tvSalaryValue'", TextView.class);
  }

  @Override
  public void unbind() {
    SalaryInquiriesAdapter.ViewHolders target = this.target;
    // A second unbind throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSalaryName = null;
    target.tvSalaryValue = null;
  }
}
