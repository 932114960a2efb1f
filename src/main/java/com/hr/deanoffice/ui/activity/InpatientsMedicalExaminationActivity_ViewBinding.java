/*
 * Connects InpatientsMedicalExaminationActivity to its layout. The constructor looks up each
 * required view by id and assigns it to the matching activity field. It also routes back-button
 * clicks through a debouncing listener to onViewClicked. unbind reverses this once; a second call
 * throws IllegalStateException.
 */
package com.hr.deanoffice.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.hr.deanoffice.R;

public class InpatientsMedicalExaminationActivity_ViewBinding implements Unbinder {
  private InpatientsMedicalExaminationActivity target;

  /**
   * Kept only so unbind can take the click listener off the back view.
   */
  private View backView;

  public InpatientsMedicalExaminationActivity_ViewBinding(
      final InpatientsMedicalExaminationActivity target, View source) {
    this.target = target;

    View view;
    // Fails at bind time if the id is absent or the view is of another type; the quoted text names
    // the field in that error.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viwpager = Utils.findRequiredViewAsType(source, R.id.viwpager, "field 'viwpager'", ViewPager.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlResidentSelect = Utils.findRequiredViewAsType(source, R.id.rlResidentSelect, "field 'rlResidentSelect'", RelativeLayout.class);
    target.rlResidentSearch = Utils.findRequiredViewAsType(source, R.id.rl_resident_search, "field 'rlResidentSearch'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    // The debouncing listener drops rapid repeat taps, so finish is not called twice from one
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InpatientsMedicalExaminationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeat unbind hit the exception above.
    this.target = null;

    target.tabLayout = null;
    target.viwpager = null;
    target.tvTitle = null;
    target.rlResidentSelect = null;
    target.rlResidentSearch = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
