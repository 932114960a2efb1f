/*
 * Binds the three views of NewContactsFragment into its fields by id, and unbind clears them
 * again.
 */
package com.hr.deanoffice.ui.fragment;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class NewContactsFragment_ViewBinding implements Unbinder {
  private NewContactsFragment target;

  public NewContactsFragment_ViewBinding(NewContactsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the view with this id is missing or is not of the given
    // type.
    target.mRlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'mRlv'", ExpandableListView.class);
    target.mParentMenu = Utils.findRequiredViewAsType(source, R.id.parent_menu, "field 'mParentMenu'", ListView.class);
    target.tvContacts = Utils.findRequiredViewAsType(source, R.id.tv_contacts, "field 'tvContacts'", TextView.class);
  }

  @Override
  public void unbind() {
    NewContactsFragment target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlv = null;
    target.mParentMenu = null;
    target.tvContacts = null;
  }
}
