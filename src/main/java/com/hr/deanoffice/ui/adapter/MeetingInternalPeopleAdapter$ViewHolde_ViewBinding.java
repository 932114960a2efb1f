/*
 * Fills the person row holder's three TextView fields from an inflated item view and clears them
 * on unbind. Each lookup throws if its id is absent, and a second unbind throws because target is
 * already null.
 */
package com.hr.deanoffice.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class MeetingInternalPeopleAdapter$ViewHolde_ViewBinding implements Unbinder {
  private MeetingInternalPeopleAdapter.ViewHolde target;

  public MeetingInternalPeopleAdapter$ViewHolde_ViewBinding(MeetingInternalPeopleAdapter.ViewHolde target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.tvDept = Utils.findRequiredViewAsType(source, R.id.tv_dept, "field 'tvDept'", TextView.class);
  }

  @Override
  public void unbind() {
    MeetingInternalPeopleAdapter.ViewHolde target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvAccount = null;
    target.tvDept = null;
  }
}
