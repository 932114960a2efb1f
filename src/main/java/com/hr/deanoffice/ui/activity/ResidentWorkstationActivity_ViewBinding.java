/*
 * Binds the workstation screen's views to the activity's fields and routes four clickable views to
 * its onViewClicked. The department label and the QR icon are both fields and click targets, so
 * each is found once with findRequiredView and then cast; the search box, tabs and pager are
 * looked up by type; back and search get listeners only. unbind nulls the five fields, detaches
 * all four listeners and may run only once.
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

public class ResidentWorkstationActivity_ViewBinding implements Unbinder {
  private ResidentWorkstationActivity target;

  /**
   * These four references exist only so unbind can remove the listeners installed on them.
   */
  private View selectDeptView;

  private View qrIconView;

  private View backView;

  private View searchIconView;

  public ResidentWorkstationActivity_ViewBinding(final ResidentWorkstationActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvSelectDept, "field 'tvSelectDept' and method 'onViewClicked'");
    // castView checks the view already found against TextView and throws with the field name if it
    // is another type, so one lookup serves both the field and the listener.
    target.tvSelectDept = Utils.castView(view, R.id.tvSelectDept, "field 'tvSelectDept'", TextView.class);
    selectDeptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bow_search_qr_iv, "field 'bow_search_qr_iv' and method 'onViewClicked'");
    target.bow_search_qr_iv = Utils.castView(view, R.id.bow_search_qr_iv, "field 'bow_search_qr_iv'", ImageView.class);
    qrIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.bowSearchCet = Utils.findRequiredViewAsType(source, R.id.bowSearchCet, "field 'bowSearchCet'", ClearEditText.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viwpager = Utils.findRequiredViewAsType(source, R.id.viwpager, "field 'viwpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.backButton, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSearch, "method 'onViewClicked'");
    searchIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ResidentWorkstationActivity target = this.target;
    // target is cleared first, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSelectDept = null;
    target.bow_search_qr_iv = null;
    target.bowSearchCet = null;
    target.tabLayout = null;
    target.viwpager = null;

    // Each listener is detached before its reference is dropped; after that unbind could not reach
    // the view.
    selectDeptView.setOnClickListener(null);
    selectDeptView = null;
    qrIconView.setOnClickListener(null);
    qrIconView = null;
    backView.setOnClickListener(null);
    backView = null;
    searchIconView.setOnClickListener(null);
    searchIconView = null;
  }
}
