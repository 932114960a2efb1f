/*
 * Connects MeetingApplicationActivity to its inflated layout. The constructor looks up four
 * required views by id and stores them in the activity's fields, then gives the back, search and
 * info views click listeners that call onViewClicked. It keeps the target and the three clickable
 * views so that unbind can detach the listeners and clear the fields. unbind may run only once; a
 * second call throws.
 */
package com.hr.deanoffice.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.hr.deanoffice.R;

public class MeetingApplicationActivity_ViewBinding implements Unbinder {
  private MeetingApplicationActivity target;

  /**
   * Held only so that unbind can remove their click listeners.
   */
  private View backButton;
  private View searchButton;
  private View iv_infoButton;

  public MeetingApplicationActivity_ViewBinding(final MeetingApplicationActivity target,
      View source) {
    this.target = target;

    View view;
    // Fails with the quoted field description if the id is missing or the view has a different
    // type, so a layout mismatch shows up when binding happens.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rootLl = Utils.findRequiredViewAsType(source, R.id.root_ll, "field 'rootLl'", RelativeLayout.class);
    target.mTab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTab'", TabLayout.class);
    target.mPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backButton = view;
    // The debouncing listener filters rapid repeated clicks before calling doClick, so a quick
    // double tap does not open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
    searchButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_info, "method 'onViewClicked'");
    iv_infoButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MeetingApplicationActivity target = this.target;
    // A null target marks an unbind that has already run, so a second call fails instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rootLl = null;
    target.mTab = null;
    target.mPager = null;

    // Removing the listeners drops their references to the target, so these views no longer call
    // into the activity.
    backButton.setOnClickListener(null);
    backButton = null;
    searchButton.setOnClickListener(null);
    searchButton = null;
    iv_infoButton.setOnClickListener(null);
    iv_infoButton = null;
  }
}
