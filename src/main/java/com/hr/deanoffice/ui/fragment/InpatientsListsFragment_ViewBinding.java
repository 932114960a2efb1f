/*
 * Connects the inpatient list fragment's RecyclerView, XRefreshView and ivBack fields to its
 * layout, and clears them on unbind. The fragment's reply callbacks check xr for null, which is
 * the state unbind leaves behind.
 */
package com.hr.deanoffice.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;
import com.hr.deanoffice.parent.view.refreshview.XRefreshView;

public class InpatientsListsFragment_ViewBinding implements Unbinder {
  private InpatientsListsFragment target;

  public InpatientsListsFragment_ViewBinding(InpatientsListsFragment target, View source) {
    this.target = target;

    target.ry = Utils.findRequiredViewAsType(source, R.id.ry, "field 'ry'", RecyclerView.class);
    target.xr = Utils.findRequiredViewAsType(source, R.id.xr, "field 'xr'", XRefreshView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    InpatientsListsFragment target = this.target;
    // A second unbind call fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ry = null;
    target.xr = null;
    target.ivBack = null;
  }
}
