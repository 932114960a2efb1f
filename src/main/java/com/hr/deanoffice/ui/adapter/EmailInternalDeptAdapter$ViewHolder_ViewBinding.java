/*
 * Binds the department row holder's five views from the item view and clears them all on unbind.
 * They are the department label, the select button, the nested RecyclerView, the department layout
 * and the root layout.
 */
package com.hr.deanoffice.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class EmailInternalDeptAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EmailInternalDeptAdapter.ViewHolder target;

  @UiThread
  public EmailInternalDeptAdapter$ViewHolder_ViewBinding(
      EmailInternalDeptAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvDept = Utils.findRequiredViewAsType(source, R.id.tv_dept, "field 'tvDept'", TextView.class);
    target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'tvSelect'", TextView.class);
    // ry is the nested list that SetPeopleAdapterTask later fills with the department's employees;
    // a missing view, or one that is not a RecyclerView, makes binding throw.
    target.ry = Utils.findRequiredViewAsType(source, R.id.ry, "field 'ry'", RecyclerView.class);
    target.llDept = Utils.findRequiredViewAsType(source, R.id.ll_dept, "field 'llDept'", LinearLayout.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    EmailInternalDeptAdapter.ViewHolder target = this.target;
    // A second unbind throws because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDept = null;
    target.tvSelect = null;
    target.ry = null;
    target.llDept = null;
    target.rlRoot = null;
  }
}
