/*
 * Binds the template activity's tab bar, pager and search box to its fields, and sends taps on the
 * back and search views to `onViewClicked`. `unbind` clears the fields and listeners, and it
 * throws if called twice.
 */
package com.hr.deanoffice.ui.xsmodule.xochat;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.hr.deanoffice.R;
import com.hr.deanoffice.ui.view.ClearEditText;

public class XOBLTemplateActivity_ViewBinding implements Unbinder {
  private XOBLTemplateActivity target;

  /**
   * Kept here only for `unbind`, because these two views are bound for their click method and not
   * stored on the activity.
   */
  private View backView;
  private View searchView;

  public XOBLTemplateActivity_ViewBinding(final XOBLTemplateActivity target, View source) {
    this.target = target;

    View view;
    target.mTab = Utils.findRequiredViewAsType(source, R.id.mTab, "field 'mTab'", TabLayout.class);
    target.mPager = Utils.findRequiredViewAsType(source, R.id.mPager, "field 'mPager'", ViewPager.class);
    target.bowSearchCet = Utils.findRequiredViewAsType(source, R.id.bowSearchCet, "field 'bowSearchCet'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    // The debouncing listener drops a tap that arrives before a just-dispatched click has
    // re-enabled clicks, so a double tap on back calls `finish` once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    XOBLTemplateActivity target = this.target;
    // A repeated `unbind` finds `target` already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTab = null;
    target.mPager = null;
    target.bowSearchCet = null;

    backView.setOnClickListener(null);
    backView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
