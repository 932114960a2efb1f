/*
 * Binds the fragment's tab layout, pager and notice text, and routes clicks on the notice to
 * onViewClicked, undoing both on unbind.
 */
package com.hr.deanoffice.ui.inquiryadvisory.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.hr.deanoffice.R;

public class InquiryEndFragment_ViewBinding implements Unbinder {
  private InquiryEndFragment target;

  /**
   * Kept so unbind can detach the click listener from the notice view.
   */
  private View noticeView;

  @UiThread
  public InquiryEndFragment_ViewBinding(final InquiryEndFragment target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_inquiry, "field 'tabLayout'", TabLayout.class);
    target.viwpager = Utils.findRequiredViewAsType(source, R.id.viwpager, "field 'viwpager'", ViewPager.class);
    // The notice is looked up once and then cast, because the same view serves both the field and
    // the click binding.
    view = Utils.findRequiredView(source, R.id.tv_notice, "field 'tvNotice' and method 'onViewClicked'");
    target.tvNotice = Utils.castView(view, R.id.tv_notice, "field 'tvNotice'", TextView.class);
    noticeView = view;
    // DebouncingOnClickListener drops clicks that arrive right after one was handled, so a quick
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    InquiryEndFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viwpager = null;
    target.tvNotice = null;

    // Removing the listener stops later clicks from reaching a fragment whose bound fields are
    // already cleared.
    noticeView.setOnClickListener(null);
    noticeView = null;
  }
}
