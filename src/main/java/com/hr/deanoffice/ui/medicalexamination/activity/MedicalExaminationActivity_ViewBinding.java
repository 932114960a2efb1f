/*
 * Attaches MedicalExaminationActivity's layout views to its fields and click handler, as Butter
 * Knife's generated bindings do. The constructor fills ivBackIv, tvTitle, tvSelectDept,
 * rlResidentSelect, tabLayout and viwpager. It also routes clicks on the back icon and on
 * tv_select_dept to onViewClicked. unbind nulls the same six fields and clears both listeners, and
 * it may be called only once.
 */
package com.hr.deanoffice.ui.medicalexamination.activity;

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

public class MedicalExaminationActivity_ViewBinding implements Unbinder {
  private MedicalExaminationActivity target;

  /**
   * Held so that unbind can remove the click listener from the back icon.
   */
  private View ivBackView;

  private View tvSelectDeptView;

  public MedicalExaminationActivity_ViewBinding(final MedicalExaminationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails at once, naming this description, if the id is missing, rather than
    // leaving the field null.
    view = Utils.findRequiredView(source, R.id.iv_back_iv, "field 'ivBackIv' and method 'onViewClicked'");
    target.ivBackIv = Utils.castView(view, R.id.iv_back_iv, "field 'ivBackIv'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops a second click that arrives before the main thread
    // re-enables clicks, so a double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_select_dept, "field 'tvSelectDept' and method 'onViewClicked'");
    target.tvSelectDept = Utils.castView(view, R.id.tv_select_dept, "field 'tvSelectDept'", TextView.class);
    tvSelectDeptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlResidentSelect = Utils.findRequiredViewAsType(source, R.id.rl_resident_select, "field 'rlResidentSelect'", RelativeLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viwpager = Utils.findRequiredViewAsType(source, R.id.viwpager, "field 'viwpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MedicalExaminationActivity target = this.target;
    // Nulling target before the cleanup makes any second call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBackIv = null;
    target.tvTitle = null;
    target.tvSelectDept = null;
    target.rlResidentSelect = null;
    target.tabLayout = null;
    target.viwpager = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSelectDeptView.setOnClickListener(null);
    tvSelectDeptView = null;
  }
}
