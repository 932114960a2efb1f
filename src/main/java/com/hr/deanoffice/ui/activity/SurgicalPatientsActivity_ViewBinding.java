/*
 * Binds SurgicalPatientsActivity's header, search, tab and pager views to its fields, and routes
 * clicks on the QR, close and search icons to onViewClicked. Each clickable view is kept in its
 * own field so that unbind, which may run only once, can detach the listeners after nulling the
 * six view fields.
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

public class SurgicalPatientsActivity_ViewBinding implements Unbinder {
  private SurgicalPatientsActivity target;

  private View qrScanView;

  private View closeView;

  private View searchView;

  public SurgicalPatientsActivity_ViewBinding(final SurgicalPatientsActivity target, View source) {
    this.target = target;

    View view;
    // The QR icon is both a field and a click target. It is found once and then cast, and its
    // description names both uses for error messages.
    view = Utils.findRequiredView(source, R.id.bow_search_qr_iv, "field 'bow_search_qr_iv' and method 'onViewClicked'");
    target.bow_search_qr_iv = Utils.castView(view, R.id.bow_search_qr_iv, "field 'bow_search_qr_iv'", ImageView.class);
    qrScanView = view;
    // All three listeners forward to the same handler, which branches on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSelectDept = Utils.findRequiredViewAsType(source, R.id.tv_selectDept, "field 'tvSelectDept'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.bowSearchCet = Utils.findRequiredViewAsType(source, R.id.bow_search_cet, "field 'bowSearchCet'", ClearEditText.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viwpager = Utils.findRequiredViewAsType(source, R.id.viwpager, "field 'viwpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bow_search_iv, "method 'onViewClicked'");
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
    SurgicalPatientsActivity target = this.target;
    // A null target means unbind already ran, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bow_search_qr_iv = null;
    target.tvSelectDept = null;
    target.tv_title = null;
    target.bowSearchCet = null;
    target.tabLayout = null;
    target.viwpager = null;

    // Each listener captured the activity, so removing them stops the views from holding it after
    // unbind.
    qrScanView.setOnClickListener(null);
    qrScanView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
