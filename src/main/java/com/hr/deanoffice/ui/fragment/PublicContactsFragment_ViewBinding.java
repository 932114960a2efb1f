/*
 * Binds the tab layout, pager and empty-contacts text of a PublicContactsFragment layout into its
 * fields. unbind() nulls those fields. Calling unbind() twice throws IllegalStateException.
 */
package com.hr.deanoffice.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.hr.deanoffice.R;

public class PublicContactsFragment_ViewBinding implements Unbinder {
  private PublicContactsFragment target;

  public PublicContactsFragment_ViewBinding(PublicContactsFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so a layout mismatch
    // fails at bind time.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.mPager = Utils.findRequiredViewAsType(source, R.id.mPager, "field 'mPager'", ViewPager.class);
    target.tvContacts = Utils.findRequiredViewAsType(source, R.id.tv_contacts, "field 'tvContacts'", TextView.class);
  }

  @Override
  public void unbind() {
    PublicContactsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeat call trips the guard above.
    this.target = null;

    target.tabLayout = null;
    target.mPager = null;
    target.tvContacts = null;
  }
}
