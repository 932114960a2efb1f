/*
 * Connects the activity's view fields to views found by id in the given source view and routes
 * clicks on the return, period-menu, date-selector, next and previous views to the activity's
 * onClick through debouncing listeners. The constructor runs once per activity, and unbind
 * reverses it: it nulls the fields and detaches every listener. A second unbind throws
 * IllegalStateException, because the target reference is cleared on the first.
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

public class NewHospitalizationIncomeActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which is how a repeated unbind is detected.
   */
  private NewHospitalizationIncomeActivity target;

  /**
   * Each clicked view is kept here so that unbind can remove its listener, even for mPrev, which
   * has no field in the activity.
   */
  private View viewReturn;

  private View viewRightMenu;

  private View viewSelectDate;

  private View viewNext;

  private View viewPrev;

  /**
   * Each required lookup fails with an exception naming the field when the id is absent from the
   * source, so the layout must contain every one of these ids.
   */
  public NewHospitalizationIncomeActivity_ViewBinding(NewHospitalizationIncomeActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mReturn, "field 'mReturn' and method 'onClick'");
    target.mReturn = Utils.castView(view, R.id.mReturn, "field 'mReturn'", ImageView.class);
    viewReturn = view;
    // Clicks go through a debouncing listener, so rapid repeated taps do not each trigger onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.mTitleText, "field 'mTitleText'", TextView.class);
    target.mDateText = Utils.findRequiredViewAsType(source, R.id.mDateText, "field 'mDateText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mRightMenu, "field 'mRightMenu' and method 'onClick'");
    target.mRightMenu = Utils.castView(view, R.id.mRightMenu, "field 'mRightMenu'", TextView.class);
    viewRightMenu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mPagerRg = Utils.findRequiredViewAsType(source, R.id.mPagerRg, "field 'mPagerRg'", RadioGroup.class);
    target.mPager = Utils.findRequiredViewAsType(source, R.id.mPager, "field 'mPager'", ViewPager.class);
    target.mPieCheck = Utils.findRequiredViewAsType(source, R.id.mPieCheck, "field 'mPieCheck'", RadioButton.class);
    target.mBarCheck = Utils.findRequiredViewAsType(source, R.id.mBarCheck, "field 'mBarCheck'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.selectDate, "field 'selectDate' and method 'onClick'");
    target.selectDate = Utils.castView(view, R.id.selectDate, "field 'selectDate'", LinearLayout.class);
    viewSelectDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mNext, "field 'mNext' and method 'onClick'");
    target.mNext = Utils.castView(view, R.id.mNext, "field 'mNext'", ImageView.class);
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    // mPrev is bound only for its click; the activity keeps no reference to it.
    view = Utils.findRequiredView(source, R.id.mPrev, "method 'onClick'");
    viewPrev = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    NewHospitalizationIncomeActivity target = this.target;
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
    target.ll = null;

    viewReturn.setOnClickListener(null);
    viewReturn = null;
    viewRightMenu.setOnClickListener(null);
    viewRightMenu = null;
    viewSelectDate.setOnClickListener(null);
    viewSelectDate = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
    viewPrev.setOnClickListener(null);
    viewPrev = null;
  }
}
