/*
 * Connects a consultation-management activity to its layout in the ButterKnife Unbinder pattern.
 * The constructor looks up each required view under source, stores it in the activity's fields,
 * and routes four clickable views through debouncing listeners to the activity's single
 * onClick(View). unbind reverses this by clearing the fields and detaching the listeners, and it
 * may be called only once per binding.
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
import com.hr.deanoffice.ui.view.ClearEditText;

/**
 * des：会诊管理的view绑定
 */
public class CMConsultationManageActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind sets it to null, and that null is what makes a
   * second unbind call fail.
   */
  private CMConsultationManageActivity target;

  /**
   * These clickable views are kept only so unbind can remove their listeners. The iv_return view
   * has no activity field, so onClickView is its only reference here.
   */
  private View mWSSelectDepartmentsView;
  private View mIvView;
  private View ivView;
  private View onClickView;

  public CMConsultationManageActivity_ViewBinding(final CMConsultationManageActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTv_title'", TextView.class);
    target.mWSMenuTab = Utils.findRequiredViewAsType(source, R.id.ws_menu_tab, "field 'mWSMenuTab'", TabLayout.class);
    target.mWSViewPager = Utils.findRequiredViewAsType(source, R.id.ws_view_pager, "field 'mWSViewPager'", ViewPager.class);
    // The description string names both the field and the handler. ButterKnife puts it in the
    // exception message if the id is missing from source.
    view = Utils.findRequiredView(source, R.id.ws_select_departments, "field 'mWSSelectDepartments' and method 'onClick'");
    target.mWSSelectDepartments = Utils.castView(view, R.id.ws_select_departments, "field 'mWSSelectDepartments'", TextView.class);
    mWSSelectDepartmentsView = view;
    // The debouncing listener drops a click that arrives while an earlier debounced click is still
    // pending, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mSearchET = Utils.findRequiredViewAsType(source, R.id.search_ET, "field 'mSearchET'", ClearEditText.class);
    target.mSearchBtn = Utils.findRequiredViewAsType(source, R.id.search_Btn, "field 'mSearchBtn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mIv, "field 'mIv' and method 'onClick'");
    target.mIv = Utils.castView(view, R.id.mIv, "field 'mIv'", ImageView.class);
    mIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv, "field 'iv' and method 'onClick'");
    // Although named iv, this view is cast to TextView. A layout with a different widget type
    // under R.id.iv makes castView throw at bind time.
    target.iv = Utils.castView(view, R.id.iv, "field 'iv'", TextView.class);
    ivView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only the click handler is bound here; the activity has no field for this view.
    view = Utils.findRequiredView(source, R.id.iv_return, "method 'onClick'");
    onClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CMConsultationManageActivity target = this.target;
    // Binding can be released only once; after the first call, target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTv_title = null;
    target.mWSMenuTab = null;
    target.mWSViewPager = null;
    target.mWSSelectDepartments = null;
    target.mSearchET = null;
    target.mSearchBtn = null;
    target.mIv = null;
    target.iv = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // anonymous classes that capture target.
    mWSSelectDepartmentsView.setOnClickListener(null);
    mWSSelectDepartmentsView = null;
    mIvView.setOnClickListener(null);
    mIvView = null;
    ivView.setOnClickListener(null);
    ivView = null;
    onClickView.setOnClickListener(null);
    onClickView = null;
  }
}
