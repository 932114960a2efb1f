/*
 * Binds the tab layout, pager, title views and three tappable views of a PersonFragment layout.
 * All three taps go to the fragment's onClick(View). Each tappable view is kept in its own field
 * so unbind() can detach its listener. unbind() nulls every bound field and may run only once.
 */
package com.hr.deanoffice.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.hr.deanoffice.R;

public class PersonFragment_ViewBinding implements Unbinder {
  private PersonFragment target;

  /**
   * Retained for unbind(); the same applies to the two fields below.
   */
  private View viewMenuImg;

  private View viewSearchTv;

  private View viewToolbarMoreSear;

  public PersonFragment_ViewBinding(final PersonFragment target, View source) {
    this.target = target;

    View view;
    target.mTab = Utils.findRequiredViewAsType(source, R.id.mTab, "field 'mTab'", TabLayout.class);
    target.mPager = Utils.findRequiredViewAsType(source, R.id.mPager, "field 'mPager'", ViewPager.class);
    // This view is both assigned to a field and given a listener, so it is looked up untyped first
    // and then cast.
    view = Utils.findRequiredView(source, R.id.mMenuImg, "field 'mMenuImg' and method 'onClick'");
    target.mMenuImg = Utils.castView(view, R.id.mMenuImg, "field 'mMenuImg'", ImageView.class);
    viewMenuImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so onClick can switch on its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_more_sear, "field 'toolbar_more_sear' and method 'onClick'");
    target.toolbar_more_sear = Utils.castView(view, R.id.toolbar_more_sear, "field 'toolbar_more_sear'", ImageView.class);
    viewToolbarMoreSear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", RelativeLayout.class);
    // searchTv gets a debounced listener like the others, so taps on it also reach onClick(View).
    view = Utils.findRequiredView(source, R.id.searchTv, "field 'searchTv' and method 'onClick'");
    target.searchTv = Utils.castView(view, R.id.searchTv, "field 'searchTv'", TextView.class);
    viewSearchTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target makes a repeated unbind() throw instead of running twice.
    this.target = null;

    target.mTab = null;
    target.mPager = null;
    target.mMenuImg = null;
    target.toolbar_more_sear = null;
    target.title = null;
    target.titleBar = null;
    target.searchTv = null;

    // Listeners are removed so the detached views no longer hold references back to the fragment.
    viewMenuImg.setOnClickListener(null);
    viewMenuImg = null;
    viewToolbarMoreSear.setOnClickListener(null);
    viewToolbarMoreSear = null;
    viewSearchTv.setOnClickListener(null);
    viewSearchTv = null;
  }
}
