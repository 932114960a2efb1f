/*
 * Binds the contact screen's single RecyclerView into its activity field and clears it on unbind.
 * The constructor throws if the id is missing from the layout or names another view type, and a
 * second unbind throws because target is already null.
 */
package com.hr.deanoffice.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class SearchEmailFriendActivity_ViewBinding implements Unbinder {
  private SearchEmailFriendActivity target;

  public SearchEmailFriendActivity_ViewBinding(SearchEmailFriendActivity target, View source) {
    this.target = target;

    target.mFriendRecy = Utils.findRequiredViewAsType(source, R.id.recy_friend, "field 'mFriendRecy'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchEmailFriendActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFriendRecy = null;
  }
}
