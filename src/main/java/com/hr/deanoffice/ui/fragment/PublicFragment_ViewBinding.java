/*
 * Looks up the two RecyclerViews of PublicFragment in the inflated view by id and stores them in
 * its fields; unbind sets them back to null.
 */
package com.hr.deanoffice.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class PublicFragment_ViewBinding implements Unbinder {
  private PublicFragment target;

  public PublicFragment_ViewBinding(PublicFragment target, View source) {
    this.target = target;

    target.ryLeft = Utils.findRequiredViewAsType(source, R.id.ry_left, "field 'ryLeft'", RecyclerView.class);
    target.ryRight = Utils.findRequiredViewAsType(source, R.id.ry_right, "field 'ryRight'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PublicFragment target = this.target;
    // The target is cleared before the fields, so a second unbind call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ryLeft = null;
    target.ryRight = null;
  }
}
