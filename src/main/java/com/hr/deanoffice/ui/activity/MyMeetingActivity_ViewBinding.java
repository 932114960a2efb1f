/*
 * Butter Knife binding for the meeting list activity: the constructor looks up the four bound
 * views and wires the back and search icons to the activity's onViewClicked. unbind undoes this
 * exactly once.
 */
package com.hr.deanoffice.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.hr.deanoffice.R;

public class MyMeetingActivity_ViewBinding implements Unbinder {
  private MyMeetingActivity target;

  /**
   * Kept only so unbind can detach the click listener; the activity itself has no field for this
   * view.
   */
  private View viewBack;

  private View viewMoreSearch;

  public MyMeetingActivity_ViewBinding(final MyMeetingActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from the layout or the view has a different type. The quoted text
    // names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivMoreAdd = Utils.findRequiredViewAsType(source, R.id.iv_more_add, "field 'ivMoreAdd'", ImageView.class);
    target.mTab = Utils.findRequiredViewAsType(source, R.id.merting_tab, "field 'mTab'", TabLayout.class);
    target.mPager = Utils.findRequiredViewAsType(source, R.id.merting_viewpager, "field 'mPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewBack = view;
    // The debouncing listener ignores further clicks until the current one has been dispatched, so
    // a fast double tap does not finish or launch twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more_search, "method 'onViewClicked'");
    viewMoreSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MyMeetingActivity target = this.target;
    // A second unbind call fails here instead of silently clearing fields that were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivMoreAdd = null;
    target.mTab = null;
    target.mPager = null;

    // Removing the listeners drops the anonymous classes, which hold a reference to the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewMoreSearch.setOnClickListener(null);
    viewMoreSearch = null;
  }
}
