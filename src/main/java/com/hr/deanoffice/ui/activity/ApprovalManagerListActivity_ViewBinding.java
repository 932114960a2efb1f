/*
 * Binds ApprovalManagerListActivity's title bar, RecyclerView and empty-state text view from the
 * given root view. unbind() clears them and throws once the bindings have already been cleared.
 */
package com.hr.deanoffice.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;
import com.hr.deanoffice.parent.view.TitleBarView;

public class ApprovalManagerListActivity_ViewBinding implements Unbinder {
  private ApprovalManagerListActivity target;

  public ApprovalManagerListActivity_ViewBinding(ApprovalManagerListActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBarView.class);
    target.mRlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'mRlv'", RecyclerView.class);
    // The text view stays in the layout, and the activity makes it visible only when the fetched
    // menu list is empty.
    target.tv = Utils.findRequiredViewAsType(source, R.id.text, "field 'tv'", TextView.class);
  }

  @Override
  public void unbind() {
    ApprovalManagerListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mRlv = null;
    target.tv = null;
  }
}
