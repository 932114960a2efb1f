/*
 * Binds the people row holder's four view fields from the item view: name, account, department
 * text and root layout. It sets all four to null on unbind.
 */
package com.hr.deanoffice.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class EmailInternalAddPeopleAdapter$ViewHolde_ViewBinding implements Unbinder {
  private EmailInternalAddPeopleAdapter.ViewHolde target;

  @UiThread
  public EmailInternalAddPeopleAdapter$ViewHolde_ViewBinding(
      EmailInternalAddPeopleAdapter.ViewHolde target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    // The layout ids here are tv_account, tv_dept and ll_root rather than the field names, so a
    // changed id in the layout must also be matched here.
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.tvDept = Utils.findRequiredViewAsType(source, R.id.tv_dept, "field 'tvDept'", TextView.class);
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    EmailInternalAddPeopleAdapter.ViewHolde target = this.target;
    // Only one unbind is allowed; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvAccount = null;
    target.tvDept = null;
    target.ll_root = null;
  }
}
