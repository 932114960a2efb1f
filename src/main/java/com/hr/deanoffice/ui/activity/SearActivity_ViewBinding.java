/*
 * Binds the search box and the search label from the inflated view into SearActivity's fields, and
 * clears them again on unbind.
 */
package com.hr.deanoffice.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;
import com.hr.deanoffice.ui.view.ClearEditText;

public class SearActivity_ViewBinding implements Unbinder {
  private SearActivity target;

  public SearActivity_ViewBinding(SearActivity target, View source) {
    this.target = target;

    // Required lookups: a missing or wrongly typed view fails here at bind time.
    target.mClearSearch = Utils.findRequiredViewAsType(source, R.id.mClearSearch, "field 'mClearSearch'", ClearEditText.class);
    target.mSearchText = Utils.findRequiredViewAsType(source, R.id.mSearchText, "field 'mSearchText'", TextView.class);
  }

  @Override
  public void unbind() {
    SearActivity target = this.target;
    // A second unbind throws, since the first nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mClearSearch = null;
    target.mSearchText = null;
  }
}
