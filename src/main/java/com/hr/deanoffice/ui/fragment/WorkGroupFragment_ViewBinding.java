/*
 * Butter Knife binding that fills WorkGroupFragment's recyclerView and swip fields from the
 * inflated layout and clears them on unbind. findRequiredViewAsType throws when a view id is
 * missing or has another type. A second unbind throws because target is already null.
 */
package com.hr.deanoffice.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class WorkGroupFragment_ViewBinding implements Unbinder {
  private WorkGroupFragment target;

  public WorkGroupFragment_ViewBinding(WorkGroupFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.group_recycler, "field 'recyclerView'", RecyclerView.class);
    target.swip = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swip'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    WorkGroupFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swip = null;
  }
}
