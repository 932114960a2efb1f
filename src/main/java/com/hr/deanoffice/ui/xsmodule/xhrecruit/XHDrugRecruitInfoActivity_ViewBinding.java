/*
 * Butter Knife binding for the recruitment activity. The constructor finds each required view by
 * id and stores it in the activity's fields. It also sends taps on the search label, the delete
 * icon and the back arrow to onViewClicked through debouncing listeners. unbind reverses all of
 * this.
 */
package com.hr.deanoffice.ui.xsmodule.xhrecruit;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.hr.deanoffice.R;

public class XHDrugRecruitInfoActivity_ViewBinding implements Unbinder {
  private XHDrugRecruitInfoActivity target;

  /**
   * These views are kept only so that unbind can detach their click listeners.
   */
  private View viewTvSearch;

  private View viewIvDelete;

  private View viewIvBack;

  public XHDrugRecruitInfoActivity_ViewBinding(final XHDrugRecruitInfoActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mTab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTab'", TabLayout.class);
    target.mPager = Utils.findRequiredViewAsType(source, R.id.vp_pager, "field 'mPager'", ViewPager.class);
    // findRequiredView throws if the layout lacks the id; the message names the field and method
    // that need it.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    viewTvSearch = view;
    // DebouncingOnClickListener drops rapid repeat taps, so onViewClicked is not run twice for one
    // quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onViewClicked'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    viewIvDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The back arrow has no field in the activity; it is looked up only to attach its click
    // handler.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    XHDrugRecruitInfoActivity target = this.target;
    // A second unbind call throws, because the target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.mTab = null;
    target.mPager = null;
    target.tvSearch = null;
    target.etSearch = null;
    target.ivDelete = null;

    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
    viewIvDelete.setOnClickListener(null);
    viewIvDelete = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
