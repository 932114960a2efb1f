/*
 * Assigns the fragment's single RecyclerView from the inflated layout, failing at construction if
 * the id is absent or the view is not a RecyclerView. unbind clears that field and the stored
 * target, so calling it a second time throws IllegalStateException.
 */
package com.hr.deanoffice.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class BusinessProcessFragment_ViewBinding implements Unbinder {
  private BusinessProcessFragment target;

  public BusinessProcessFragment_ViewBinding(BusinessProcessFragment target, View source) {
    this.target = target;

    target.ry = Utils.findRequiredViewAsType(source, R.id.ry, "field 'ry'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BusinessProcessFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ry = null;
  }
}
