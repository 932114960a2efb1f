/*
 * Binds AddMeetingInnerActivity's search field, recycler lists, scroll view and flow layout by id.
 * It sends clicks on tv_search and iv_back to onViewClicked through debouncing listeners, so one
 * method handles both by view id. unbind nulls every bound field and removes both listeners, and
 * may run only once.
 */
package com.hr.deanoffice.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;
import com.hr.deanoffice.ui.view.flowlayout.TagFlowLayout;

public class AddMeetingInnerActivity_ViewBinding implements Unbinder {
  private AddMeetingInnerActivity target;

  /**
   * Holds tv_search so unbind can remove its listener.
   */
  private View firstClickView;

  /**
   * Holds iv_back, which is a click target only and has no field on the activity.
   */
  private View secondClickView;

  public AddMeetingInnerActivity_ViewBinding(final AddMeetingInnerActivity target, View source) {
    this.target = target;

    View view;
    // tv_search is both a field and a click target, so it is found once and then cast, rather than
    // being looked up twice.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    firstClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.meetingSearchEdit = Utils.findRequiredViewAsType(source, R.id.meeting_search_edit, "field 'meetingSearchEdit'", EditText.class);
    target.selectLeftRy = Utils.findRequiredViewAsType(source, R.id.select_left_ry, "field 'selectLeftRy'", RecyclerView.class);
    target.selectCenterRy = Utils.findRequiredViewAsType(source, R.id.select_center_ry, "field 'selectCenterRy'", RecyclerView.class);
    target.selectRightRy = Utils.findRequiredViewAsType(source, R.id.select_right_ry, "field 'selectRightRy'", RecyclerView.class);
    target.selectBottomRy = Utils.findRequiredViewAsType(source, R.id.select_bottom_ry, "field 'selectBottomRy'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.selectBottomFlow = Utils.findRequiredViewAsType(source, R.id.select_bottom_flow, "field 'selectBottomFlow'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    secondClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddMeetingInnerActivity target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSearch = null;
    target.meetingSearchEdit = null;
    target.selectLeftRy = null;
    target.selectCenterRy = null;
    target.selectRightRy = null;
    target.selectBottomRy = null;
    target.scrollView = null;
    target.selectBottomFlow = null;

    // Listeners are removed before the view references are dropped, so a released view cannot call
    // back into the activity.
    firstClickView.setOnClickListener(null);
    firstClickView = null;
    secondClickView.setOnClickListener(null);
    secondClickView = null;
  }
}
