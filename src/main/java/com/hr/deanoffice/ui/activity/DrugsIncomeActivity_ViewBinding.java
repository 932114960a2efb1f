/*
 * Connects the drug income screen to its layout by finding each required view in the source,
 * casting it into the activity's fields, and attaching debounced click listeners that forward to
 * the activity's onClick. It binds the return, right-menu, date, next and previous views for
 * clicks, plus the title, date text, radio group, view pager and the two radio buttons for
 * display. unbind clears every field, detaches the five stored listeners and throws if it is
 * called twice.
 */
package com.hr.deanoffice.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class DrugsIncomeActivity_ViewBinding implements Unbinder {
  private DrugsIncomeActivity target;

  private View returnView;

  private View rightMenuView;

  private View selectDateView;

  private View nextView;

  private View lastView;

  public DrugsIncomeActivity_ViewBinding(final DrugsIncomeActivity target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the click method; it is used in the error
    // raised when the view is missing or has the wrong type.
    view = Utils.findRequiredView(source, R.id.s_return, "field 'mReturn' and method 'onClick'");
    target.mReturn = Utils.castView(view, R.id.s_return, "field 'mReturn'", ImageView.class);
    returnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleText'", TextView.class);
    target.mDateText = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mDateText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right_menu, "field 'mRightMenu' and method 'onClick'");
    target.mRightMenu = Utils.castView(view, R.id.tv_right_menu, "field 'mRightMenu'", TextView.class);
    rightMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The radio group, pager and the two radio buttons are bound as fields only, with no listeners
    // here.
    target.mPagerRg = Utils.findRequiredViewAsType(source, R.id.rg_pager, "field 'mPagerRg'", RadioGroup.class);
    target.mPager = Utils.findRequiredViewAsType(source, R.id.sales_viewpager, "field 'mPager'", ViewPager.class);
    target.mPieCheck = Utils.findRequiredViewAsType(source, R.id.rb_pie, "field 'mPieCheck'", RadioButton.class);
    target.mBarCheck = Utils.findRequiredViewAsType(source, R.id.rb_bar, "field 'mBarCheck'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.ll_date, "field 'selectDate' and method 'onClick'");
    target.selectDate = Utils.castView(view, R.id.ll_date, "field 'selectDate'", LinearLayout.class);
    selectDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_next, "field 'mNext' and method 'onClick'");
    target.mNext = Utils.castView(view, R.id.img_next, "field 'mNext'", ImageView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The previous-month view is bound for clicks only; the activity gets no field for it, so only
    // lastView holds the reference.
    view = Utils.findRequiredView(source, R.id.img_last, "method 'onClick'");
    lastView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    DrugsIncomeActivity target = this.target;
    // Calling unbind a second time finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mReturn = null;
    target.mTitleText = null;
    target.mDateText = null;
    target.mRightMenu = null;
    target.mPagerRg = null;
    target.mPager = null;
    target.mPieCheck = null;
    target.mBarCheck = null;
    target.selectDate = null;
    target.mNext = null;

    // Detaching the listeners stops later clicks from reaching the activity after unbind.
    returnView.setOnClickListener(null);
    returnView = null;
    rightMenuView.setOnClickListener(null);
    rightMenuView = null;
    selectDateView.setOnClickListener(null);
    selectDateView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    lastView.setOnClickListener(null);
    lastView = null;
  }
}
