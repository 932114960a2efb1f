/*
 * Connects InpatientsDoctorAdviceFragment to its inflated layout. The constructor looks up each
 * annotated view by id in source, stores it in the fragment's field, and hooks four clickable
 * views to the fragment's onViewClicked. unbind undoes both steps and may run only once.
 */
package com.hr.deanoffice.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.hr.deanoffice.R;

public class InpatientsDoctorAdviceFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value afterwards marks this binding as spent.
   */
  private InpatientsDoctorAdviceFragment target;

  /**
   * The four click views are kept only so unbind can remove their listeners.
   */
  private View firstClickView;

  private View secondClickView;

  private View thirdClickView;

  private View fourthClickView;

  public InpatientsDoctorAdviceFragment_ViewBinding(final InpatientsDoctorAdviceFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view has another type;
    // the quoted text names the field in that error.
    target.tvYzName = Utils.findRequiredViewAsType(source, R.id.tv_yz_name, "field 'tvYzName'", TextView.class);
    target.tvYzSex = Utils.findRequiredViewAsType(source, R.id.tv_yz_sex, "field 'tvYzSex'", TextView.class);
    target.tvYzAge = Utils.findRequiredViewAsType(source, R.id.tv_yz_age, "field 'tvYzAge'", TextView.class);
    target.tvYzNum = Utils.findRequiredViewAsType(source, R.id.tv_yz_num, "field 'tvYzNum'", TextView.class);
    target.tvYzTend = Utils.findRequiredViewAsType(source, R.id.tv_yz_tend, "field 'tvYzTend'", TextView.class);
    target.tvYzPactcode = Utils.findRequiredViewAsType(source, R.id.tv_yz_pactcode, "field 'tvYzPactcode'", TextView.class);
    target.tvYzMoneyNum = Utils.findRequiredViewAsType(source, R.id.tv_yz_money_num, "field 'tvYzMoneyNum'", TextView.class);
    target.rootLl = Utils.findRequiredViewAsType(source, R.id.root_ll, "field 'rootLl'", LinearLayout.class);
    target.ll_history = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'll_history'", LinearLayout.class);
    target.flTab = Utils.findRequiredViewAsType(source, R.id.fl_tab, "field 'flTab'", FrameLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viwpager = Utils.findRequiredViewAsType(source, R.id.viwpager, "field 'viwpager'", ViewPager.class);
    // Each listener is a DebouncingOnClickListener, so a tap that comes too soon after the
    // previous one is dropped. The taps that get through reach the single onViewClicked, which
    // tells the views apart by id.
    view = Utils.findRequiredView(source, R.id.tv_history_advice, "method 'onViewClicked'");
    firstClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_advice_more_1, "method 'onViewClicked'");
    secondClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_advice_more_2, "method 'onViewClicked'");
    thirdClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_advice_more_3, "method 'onViewClicked'");
    fourthClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InpatientsDoctorAdviceFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views of a destroyed layout.
    target.tvYzName = null;
    target.tvYzSex = null;
    target.tvYzAge = null;
    target.tvYzNum = null;
    target.tvYzTend = null;
    target.tvYzPactcode = null;
    target.tvYzMoneyNum = null;
    target.rootLl = null;
    target.ll_history = null;
    target.flTab = null;
    target.tabLayout = null;
    target.viwpager = null;

    // Listeners are removed before the references are dropped, so these views no longer call into
    // the fragment.
    firstClickView.setOnClickListener(null);
    firstClickView = null;
    secondClickView.setOnClickListener(null);
    secondClickView = null;
    thirdClickView.setOnClickListener(null);
    thirdClickView = null;
    fourthClickView.setOnClickListener(null);
    fourthClickView = null;
  }
}
