/*
 * Looks up the footer holder's root RelativeLayout by id and nulls it on unbind. Construction
 * fails if that view is missing or has another type, and a second unbind throws
 * IllegalStateException.
 */
package com.hr.deanoffice.ui.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class SearchContactsAdapter$FootHolder_ViewBinding implements Unbinder {
  private SearchContactsAdapter.FootHolder target;

  public SearchContactsAdapter$FootHolder_ViewBinding(SearchContactsAdapter.FootHolder target,
      View source) {
    this.target = target;

    target.rootLl = Utils.findRequiredViewAsType(source, R.id.root_ll, "field 'rootLl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SearchContactsAdapter.FootHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any repeat unbind hit the guard.
    this.target = null;

    target.rootLl = null;
  }
}
