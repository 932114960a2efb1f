/*
 * Butter Knife binding for the meeting search activity. It fills the search box, title and list
 * fields, and routes the back and search clicks to onViewClicked. unbind nulls those fields and
 * removes the listeners once.
 */
package com.hr.deanoffice.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class MyMeetingSearchActivity_ViewBinding implements Unbinder {
  private MyMeetingSearchActivity target;

  /**
   * Held only for unbind, which must detach the listener set on it below.
   */
  private View viewBack;

  private View viewSearch;

  public MyMeetingSearchActivity_ViewBinding(final MyMeetingSearchActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if its id is missing from the layout or the view is not of the
    // stated class.
    target.meetingSearchEdit = Utils.findRequiredViewAsType(source, R.id.et_meeting_search, "field 'meetingSearchEdit'", EditText.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'rlv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewBack = view;
    // Debounced, so a second tap before the first is dispatched is dropped. For the search button
    // this means a quick double tap sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MyMeetingSearchActivity target = this.target;
    // Guards against a repeated unbind after target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.meetingSearchEdit = null;
    target.tv_title = null;
    target.rlv = null;

    // Listeners are removed before the references are dropped, so the views no longer keep the
    // activity reachable.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
  }
}
