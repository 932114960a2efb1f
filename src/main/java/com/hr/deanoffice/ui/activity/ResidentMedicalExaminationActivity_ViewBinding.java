/*
 * Looks up the examination screen's tab strip, pager, title and two header layouts in the inflated
 * view and stores them into the activity's fields, then routes back-button clicks to the
 * activity's onViewClicked. unbind undoes both steps and may run only once per binding.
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

public class ResidentMedicalExaminationActivity_ViewBinding implements Unbinder {
  private ResidentMedicalExaminationActivity target;

  /**
   * Kept only so unbind can remove the click listener set on the back button.
   */
  private View backView;

  public ResidentMedicalExaminationActivity_ViewBinding(final ResidentMedicalExaminationActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type; the quoted text names
    // the field in that error.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viwpager = Utils.findRequiredViewAsType(source, R.id.viwpager, "field 'viwpager'", ViewPager.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rlResidentSelect = Utils.findRequiredViewAsType(source, R.id.rl_resident_select, "field 'rlResidentSelect'", RelativeLayout.class);
    target.rlResidentSearch = Utils.findRequiredViewAsType(source, R.id.rl_resident_search, "field 'rlResidentSearch'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.backButton, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ResidentMedicalExaminationActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
