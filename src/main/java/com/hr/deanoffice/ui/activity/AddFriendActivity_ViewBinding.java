/*
 * Binds AddFriendActivity's title bar, list and search field by id, and sends clicks on
 * add_friend_search_bt to its onClick through a debouncing listener. unbind nulls those fields and
 * removes the listener, and may run only once.
 */
package com.hr.deanoffice.ui.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;
import com.hr.deanoffice.parent.view.TitleBarView;
import com.hr.deanoffice.ui.view.ClearEditText;

public class AddFriendActivity_ViewBinding implements Unbinder {
  private AddFriendActivity target;

  /**
   * Kept only so unbind can remove the click listener.
   */
  private View searchButtonView;

  public AddFriendActivity_ViewBinding(final AddFriendActivity target, View source) {
    this.target = target;

    View view;
    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
    target.mLv = Utils.findRequiredViewAsType(source, R.id.add_friend_list, "field 'mLv'", ListView.class);
    target.mSearchEt = Utils.findRequiredViewAsType(source, R.id.add_friend_search, "field 'mSearchEt'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.add_friend_search_bt, "method 'onClick'");
    searchButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddFriendActivity target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarView = null;
    target.mLv = null;
    target.mSearchEt = null;

    searchButtonView.setOnClickListener(null);
    searchButtonView = null;
  }
}
