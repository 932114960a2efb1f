/*
 * Connects the workstation activity to its layout. The constructor looks up each required view in
 * source, stores it in the activity's fields, and routes clicks on the QR icon, back row and
 * search icon to onViewClicked through debouncing listeners. unbind clears those fields and
 * listeners and can succeed only once per binding.
 */
package com.hr.deanoffice.ui.activity;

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

public class ResidentWorkstationNextActivity_ViewBinding implements Unbinder {
  private ResidentWorkstationNextActivity target;

  /**
   * Kept only so unbind can detach the listener from this view; the back and search views below
   * are held the same way.
   */
  private View viewResidentQr;

  private View viewBack;

  private View viewResidentSearch;

  public ResidentWorkstationNextActivity_ViewBinding(final ResidentWorkstationNextActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with a message naming the field if the layout lacks the id, so a
    // missing view shows up at bind time.
    view = Utils.findRequiredView(source, R.id.iv_resident_qr, "field 'iv_resident_qr' and method 'onViewClicked'");
    target.iv_resident_qr = Utils.castView(view, R.id.iv_resident_qr, "field 'iv_resident_qr'", ImageView.class);
    viewResidentQr = view;
    // DebouncingOnClickListener drops clicks that arrive right after one it has just handled, so a
    // quick double tap on search does not open the search screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSelectDept = Utils.findRequiredViewAsType(source, R.id.tv_select_dept, "field 'tvSelectDept'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viwpager = Utils.findRequiredViewAsType(source, R.id.viwpager, "field 'viwpager'", ViewPager.class);
    target.rlResidentSelect = Utils.findRequiredViewAsType(source, R.id.rl_resident_select, "field 'rlResidentSelect'", RelativeLayout.class);
    target.rlResidentSearch = Utils.findRequiredViewAsType(source, R.id.rl_resident_search, "field 'rlResidentSearch'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_resident_search, "method 'onViewClicked'");
    viewResidentSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ResidentWorkstationNextActivity target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_resident_qr = null;
    target.tvSelectDept = null;
    target.tabLayout = null;
    target.viwpager = null;
    target.rlResidentSelect = null;
    target.rlResidentSearch = null;

    // Removing the listeners stops these views from holding the activity through the anonymous
    // listener classes.
    viewResidentQr.setOnClickListener(null);
    viewResidentQr = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewResidentSearch.setOnClickListener(null);
    viewResidentSearch = null;
  }
}
