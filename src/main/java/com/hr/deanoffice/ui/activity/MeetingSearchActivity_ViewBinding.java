/*
 * Connects MeetingSearchActivity's three view fields to their layout views and sends clicks on the
 * back and search views to its onViewClicked. Both click listeners debounce rapid repeat taps.
 * unbind clears the fields and listeners, and calling it a second time throws
 * IllegalStateException.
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

public class MeetingSearchActivity_ViewBinding implements Unbinder {
  private MeetingSearchActivity target;

  /**
   * Neither clickable view has an activity field, so these fields are the only references unbind
   * can use to detach their listeners.
   */
  private View viewBack;

  private View viewMeetingSearch;

  public MeetingSearchActivity_ViewBinding(final MeetingSearchActivity target, View source) {
    this.target = target;

    View view;
    target.meetingSearchEdit = Utils.findRequiredViewAsType(source, R.id.meeting_search_edit, "field 'meetingSearchEdit'", EditText.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'rlv'", RecyclerView.class);
    // Both views share one handler, which tells them apart by id.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.meeting_search, "method 'onViewClicked'");
    viewMeetingSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MeetingSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because target is nulled first, any later unbind call fails at the check above.
    this.target = null;

    target.meetingSearchEdit = null;
    target.tv_title = null;
    target.rlv = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewMeetingSearch.setOnClickListener(null);
    viewMeetingSearch = null;
  }
}
