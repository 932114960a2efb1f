/*
 * Connects a FragmentApprovalMeeting to its layout by looking up the back image, the RecyclerView
 * and the XRefreshView by id and assigning them to the fragment's fields. unbind() later nulls
 * those fields. That null refreshView is what the fragment's own null checks look for.
 */
package com.hr.deanoffice.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;
import com.hr.deanoffice.parent.view.refreshview.XRefreshView;

public class FragmentApprovalMeeting_ViewBinding implements Unbinder {
  private FragmentApprovalMeeting target;

  public FragmentApprovalMeeting_ViewBinding(FragmentApprovalMeeting target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws if a view with that id is missing or has a different
    // type.
    target.mFlBack = Utils.findRequiredViewAsType(source, R.id.fl_back, "field 'mFlBack'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'rlv'", RecyclerView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.xr, "field 'xr'", XRefreshView.class);
  }

  @Override
  public void unbind() {
    FragmentApprovalMeeting target = this.target;
    // A second unbind() call throws, because target was already set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlBack = null;
    target.recyclerView = null;
    target.refreshView = null;
  }
}
