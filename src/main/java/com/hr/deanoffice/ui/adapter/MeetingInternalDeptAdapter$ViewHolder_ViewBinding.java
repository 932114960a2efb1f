/*
 * Fills the department row holder's five view fields from an inflated item view and clears them
 * again on unbind. The constructor looks up each id in source and casts it to the field's type,
 * and throws if an id is absent. unbind nulls the same fields so the holder stops referring to
 * those views.
 */
package com.hr.deanoffice.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class MeetingInternalDeptAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MeetingInternalDeptAdapter.ViewHolder target;

  public MeetingInternalDeptAdapter$ViewHolder_ViewBinding(MeetingInternalDeptAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvDept = Utils.findRequiredViewAsType(source, R.id.tv_dept, "field 'tvDept'", TextView.class);
    target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'tvSelect'", TextView.class);
    target.ry = Utils.findRequiredViewAsType(source, R.id.ry, "field 'ry'", RecyclerView.class);
    target.llDept = Utils.findRequiredViewAsType(source, R.id.ll_dept, "field 'llDept'", LinearLayout.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MeetingInternalDeptAdapter.ViewHolder target = this.target;
    // A second unbind throws rather than doing nothing, because the first call already set target
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDept = null;
    target.tvSelect = null;
    target.ry = null;
    target.llDept = null;
    target.rlRoot = null;
  }
}
