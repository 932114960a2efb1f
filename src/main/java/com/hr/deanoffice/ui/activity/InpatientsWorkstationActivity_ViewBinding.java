/*
 * Connects InpatientsWorkstationActivity to its layout. It looks up each required view, stores it
 * in the matching activity field, and sends clicks on the QR icon, back button and search icon
 * through debouncing listeners to onViewClicked. The QR view is both a field and a click target,
 * so it is found once and then cast. unbind runs once: it nulls the target and all six fields and
 * removes the three listeners. A second call throws IllegalStateException.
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

public class InpatientsWorkstationActivity_ViewBinding implements Unbinder {
  private InpatientsWorkstationActivity target;

  /**
   * This and the two views below are the click targets, kept so unbind can detach their listeners.
   */
  private View qrIconView;

  private View backView;

  private View searchIconView;

  public InpatientsWorkstationActivity_ViewBinding(final InpatientsWorkstationActivity target,
      View source) {
    this.target = target;

    View view;
    // The error text names both the field and the method, because this one view serves both.
    view = Utils.findRequiredView(source, R.id.bow_search_qr_iv, "field 'bow_search_qr_iv' and method 'onViewClicked'");
    // castView checks that the view found above is an ImageView before storing it in the field.
    target.bow_search_qr_iv = Utils.castView(view, R.id.bow_search_qr_iv, "field 'bow_search_qr_iv'", ImageView.class);
    qrIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSelectDept = Utils.findRequiredViewAsType(source, R.id.tvSelectDept, "field 'tvSelectDept'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.bowSearchCet = Utils.findRequiredViewAsType(source, R.id.bow_search_cet, "field 'bowSearchCet'", ClearEditText.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viwpager = Utils.findRequiredViewAsType(source, R.id.viwpager, "field 'viwpager'", ViewPager.class);
    // Back and search are click-only, so they are looked up without a type and never stored in the
    // activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bow_search_iv, "method 'onViewClicked'");
    searchIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InpatientsWorkstationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a second unbind hits the exception above.
    this.target = null;

    target.bow_search_qr_iv = null;
    target.tvSelectDept = null;
    target.tv_title = null;
    target.bowSearchCet = null;
    target.tabLayout = null;
    target.viwpager = null;

    // Each listener is removed before its reference is dropped; after that the views no longer
    // call into the activity.
    qrIconView.setOnClickListener(null);
    qrIconView = null;
    backView.setOnClickListener(null);
    backView = null;
    searchIconView.setOnClickListener(null);
    searchIconView = null;
  }
}
