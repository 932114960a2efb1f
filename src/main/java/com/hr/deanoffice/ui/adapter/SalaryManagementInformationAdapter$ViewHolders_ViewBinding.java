/*
 * Looks up the salary item holder's three views by id and stores them in its fields, then nulls
 * those fields on unbind. A second unbind throws IllegalStateException.
 */
package com.hr.deanoffice.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class SalaryManagementInformationAdapter$ViewHolders_ViewBinding implements Unbinder {
  private SalaryManagementInformationAdapter.ViewHolders target;

  public SalaryManagementInformationAdapter$ViewHolders_ViewBinding(
      SalaryManagementInformationAdapter.ViewHolders target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout has no view with this id or the view is not of
    // the given type. The quoted field name appears in that error.
    target.tvTotalMonery = Utils.findRequiredViewAsType(source, R.id.tv_total_monery, "field 'tvTotalMonery'", TextView.class);
    target.tvCurrentMonery = Utils.findRequiredViewAsType(source, R.id.tv_current_monery, "field 'tvCurrentMonery'", TextView.class);
    target.ry = Utils.findRequiredViewAsType(source, R.id.ry, "field 'ry'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SalaryManagementInformationAdapter.ViewHolders target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind trips the guard above.
    this.target = null;

    target.tvTotalMonery = null;
    target.tvCurrentMonery = null;
    target.ry = null;
  }
}
