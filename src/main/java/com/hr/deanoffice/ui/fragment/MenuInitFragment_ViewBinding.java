/*
 * Binds the RecyclerView with id ry into MenuInitFragment.ry on construction and clears it on
 * unbind; a second unbind throws IllegalStateException because target is nulled by the first.
 */
package com.hr.deanoffice.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class MenuInitFragment_ViewBinding implements Unbinder {
  private MenuInitFragment target;

  public MenuInitFragment_ViewBinding(MenuInitFragment target, View source) {
    this.target = target;

    target.ry = Utils.findRequiredViewAsType(source, R.id.ry, "field 'ry'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MenuInitFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ry = null;
  }
}
