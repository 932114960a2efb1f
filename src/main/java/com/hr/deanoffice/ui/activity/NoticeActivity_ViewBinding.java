/*
 * Fills NoticeActivity's title bar, RecyclerView and empty-state text from its layout, throwing if
 * any id is missing or of another type. No click listeners are set, so unbind only clears the
 * three fields, and it throws if run a second time.
 */
package com.hr.deanoffice.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;
import com.hr.deanoffice.parent.view.TitleBarView;

public class NoticeActivity_ViewBinding implements Unbinder {
  private NoticeActivity target;

  public NoticeActivity_ViewBinding(NoticeActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBarView.class);
    target.mRlv = Utils.findRequiredViewAsType(source, R.id.rlv_2, "field 'mRlv'", RecyclerView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
  }

  @Override
  public void unbind() {
    NoticeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first marks the binding as cleared for the check above.
    this.target = null;

    target.mTitleBar = null;
    target.mRlv = null;
    target.tv = null;
  }
}
