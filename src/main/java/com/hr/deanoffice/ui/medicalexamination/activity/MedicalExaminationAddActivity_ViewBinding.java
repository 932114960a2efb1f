/*
 * Attaches MedicalExaminationAddActivity's views as Butter Knife's generated bindings do. The
 * constructor fills five fields (tvTitle, bowSearchCet, rlResidentSelect, tabLayout, viwpager). It
 * routes clicks on the back icon, the search icon and tv_confirm to onViewClicked, and keeps those
 * three views so unbind can clear their listeners. unbind nulls the five fields and may run only
 * once.
 */
package com.hr.deanoffice.ui.medicalexamination.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.hr.deanoffice.R;
import com.hr.deanoffice.ui.view.ClearEditText;

public class MedicalExaminationAddActivity_ViewBinding implements Unbinder {
  private MedicalExaminationAddActivity target;

  private View ivBackView;

  private View searchView;

  private View confirmView;

  public MedicalExaminationAddActivity_ViewBinding(final MedicalExaminationAddActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.bowSearchCet = Utils.findRequiredViewAsType(source, R.id.bowSearchCet, "field 'bowSearchCet'", ClearEditText.class);
    target.rlResidentSelect = Utils.findRequiredViewAsType(source, R.id.rl_resident_select, "field 'rlResidentSelect'", RelativeLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viwpager = Utils.findRequiredViewAsType(source, R.id.viwpager, "field 'viwpager'", ViewPager.class);
    // The three clickable views have no activity field; only the listener and the kept reference
    // tie them to this binding.
    view = Utils.findRequiredView(source, R.id.iv_back_iv, "method 'onViewClicked'");
    ivBackView = view;
    // Each listener goes through DebouncingOnClickListener, so a second click that arrives before
    // the main thread re-enables clicks is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.searchImageView, "method 'onViewClicked'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MedicalExaminationAddActivity target = this.target;
    // target is nulled before the cleanup, so a repeated unbind throws here instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.bowSearchCet = null;
    target.rlResidentSelect = null;
    target.tabLayout = null;
    target.viwpager = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
