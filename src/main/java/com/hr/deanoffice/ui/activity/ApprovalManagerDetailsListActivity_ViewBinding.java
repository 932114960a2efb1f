/*
 * Binds ApprovalManagerDetailsListActivity's title bar, ListView and XRefreshView from the root
 * view passed to the constructor. unbind() nulls all three and throws IllegalStateException if it
 * is called again.
 */
package com.hr.deanoffice.ui.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;
import com.hr.deanoffice.parent.view.TitleBarView;
import com.hr.deanoffice.parent.view.refreshview.XRefreshView;

public class ApprovalManagerDetailsListActivity_ViewBinding implements Unbinder {
  private ApprovalManagerDetailsListActivity target;

  public ApprovalManagerDetailsListActivity_ViewBinding(ApprovalManagerDetailsListActivity target,
      View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup throw, so the activity never
    // receives a null or mistyped field from this binding.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBarView.class);
    target.mRlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'mRlv'", ListView.class);
    target.mSwipe = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mSwipe'", XRefreshView.class);
  }

  @Override
  public void unbind() {
    ApprovalManagerDetailsListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mRlv = null;
    target.mSwipe = null;
  }
}
