/*
 * Assigns ApprovalManagementActivity's title bar and RecyclerView from the given root view in the
 * constructor and clears both in unbind(). unbind() throws on a second call because target is
 * already null.
 */
package com.hr.deanoffice.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;
import com.hr.deanoffice.parent.view.TitleBarView;

public class ApprovalManagementActivity_ViewBinding implements Unbinder {
  private ApprovalManagementActivity target;

  public ApprovalManagementActivity_ViewBinding(ApprovalManagementActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or when the view is not of the requested type.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBarView.class);
    target.mRlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'mRlv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ApprovalManagementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mRlv = null;
  }
}
