/*
 * Fills NoticeTypeListActivity's title bar, ListView and XRefreshView from its layout by id,
 * throwing if any is missing or of the wrong type. unbind clears those three fields once; calling
 * it again throws because target is already null.
 */
package com.hr.deanoffice.ui.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;
import com.hr.deanoffice.parent.view.TitleBarView;
import com.hr.deanoffice.parent.view.refreshview.XRefreshView;

public class NoticeTypeListActivity_ViewBinding implements Unbinder {
  private NoticeTypeListActivity target;

  public NoticeTypeListActivity_ViewBinding(NoticeTypeListActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBarView.class);
    target.mRlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'mRlv'", ListView.class);
    target.mSwipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'mSwipe'", XRefreshView.class);
  }

  @Override
  public void unbind() {
    NoticeTypeListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is nulled before the fields, so a repeated unbind fails the check above instead of
    // clearing twice.
    this.target = null;

    target.mTitleBar = null;
    target.mRlv = null;
    target.mSwipe = null;
  }
}
