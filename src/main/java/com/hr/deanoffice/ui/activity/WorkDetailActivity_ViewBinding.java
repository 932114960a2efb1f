/*
 * Connects WorkDetailActivity to its layout: the constructor looks up each view by id in the
 * source view, stores the typed views in the activity's fields, and attaches click listeners that
 * all forward to the activity's single onClick. Five clicked views are also kept in this object so
 * that unbind can later detach their listeners. The constructor must run before the activity reads
 * any bound field, and unbind may run only once after it.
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

public class WorkDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private WorkDetailActivity target;

  private View returnView;

  private View rightMenuView;

  private View selectDateView;

  private View leftTimeView;

  private View rightTimeView;

  public WorkDetailActivity_ViewBinding(final WorkDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception whose message names the field and method from the
    // description string when the id is absent, so a layout missing any of these ids stops binding
    // at that step.
    view = Utils.findRequiredView(source, R.id.iv_message, "field 'mReturn' and method 'onClick'");
    target.mReturn = Utils.castView(view, R.id.iv_message, "field 'mReturn'", ImageView.class);
    returnView = view;
    // ButterKnife's debouncing listener drops a repeated click that arrives before the previous
    // one has been handled, then calls doClick.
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
    target.mPagerRg = Utils.findRequiredViewAsType(source, R.id.pagerRg, "field 'mPagerRg'", RadioGroup.class);
    target.mPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mPager'", ViewPager.class);
    target.mPieCheck = Utils.findRequiredViewAsType(source, R.id.pie_check, "field 'mPieCheck'", RadioButton.class);
    target.mBarCheck = Utils.findRequiredViewAsType(source, R.id.bar_check, "field 'mBarCheck'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.select_date, "field 'selectDate' and method 'onClick'");
    target.selectDate = Utils.castView(view, R.id.select_date, "field 'selectDate'", LinearLayout.class);
    selectDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // left_time and next are bound only for clicks; the activity has no field for them, so only
    // the listener's view reference is kept here.
    view = Utils.findRequiredView(source, R.id.left_time, "method 'onClick'");
    leftTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.next, "method 'onClick'");
    rightTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    WorkDetailActivity target = this.target;
    // A second call finds target already null and throws instead of touching the cleared views.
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
    // Removing the listeners means the views no longer hold the anonymous listeners, which capture
    // the activity.
    returnView.setOnClickListener(null);
    returnView = null;
    rightMenuView.setOnClickListener(null);
    rightMenuView = null;
    selectDateView.setOnClickListener(null);
    selectDateView = null;
    leftTimeView.setOnClickListener(null);
    leftTimeView = null;
    rightTimeView.setOnClickListener(null);
    rightTimeView = null;
  }
}
