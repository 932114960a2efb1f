/*
 * Fills a search result holder's five views from its item layout by id, checking each view's type,
 * and nulls them again on unbind. Unbinding twice throws IllegalStateException.
 */
package com.hr.deanoffice.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;
import com.hr.deanoffice.ui.view.ColorTextView;
import com.hr.deanoffice.utils.CircularImage;

public class SearchContAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchContAdapter.ViewHolder target;

  public SearchContAdapter$ViewHolder_ViewBinding(SearchContAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.contactIcon = Utils.findRequiredViewAsType(source, R.id.contact_icon, "field 'contactIcon'", TextView.class);
    // The name, account and tel ids must resolve to ColorTextView and icon_circle to
    // CircularImage. Otherwise construction fails with the quoted field name in the error.
    target.contactName = Utils.findRequiredViewAsType(source, R.id.contact_name, "field 'contactName'", ColorTextView.class);
    target.iconCircle = Utils.findRequiredViewAsType(source, R.id.icon_circle, "field 'iconCircle'", CircularImage.class);
    target.contactAccount = Utils.findRequiredViewAsType(source, R.id.contact_account, "field 'contactAccount'", ColorTextView.class);
    target.contactTel = Utils.findRequiredViewAsType(source, R.id.contact_tel, "field 'contactTel'", ColorTextView.class);
  }

  @Override
  public void unbind() {
    SearchContAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes every later unbind call hit the guard above.
    this.target = null;

    target.contactIcon = null;
    target.contactName = null;
    target.iconCircle = null;
    target.contactAccount = null;
    target.contactTel = null;
  }
}
