/*
 * Binds the views of MenZhenOperationPieActivity's layout to the activity's fields and sends five
 * clickable views to its single onClick(View). The constructor looks up each required view inside
 * source and assigns it to the activity. Views that get a listener are also kept in this object's
 * own fields, because unbind() needs them to detach the listeners after the activity's fields are
 * nulled. unbind() may run only once; a second call throws.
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

public class MenZhenOperationPieActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null once unbind() has run, and the null check in unbind() relies on that.
   */
  private MenZhenOperationPieActivity target;

  private View viewReturn;

  private View viewRightMenu;

  private View viewSelectDate;

  private View viewClickOne;

  private View viewClickTwo;

  public MenZhenOperationPieActivity_ViewBinding(final MenZhenOperationPieActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source, and the quoted description in the
    // message names the field or method that needed it.
    view = Utils.findRequiredView(source, R.id.mReturn, "field 'mReturn' and method 'onClick'");
    target.mReturn = Utils.castView(view, R.id.mReturn, "field 'mReturn'", ImageView.class);
    viewReturn = view;
    // The debouncing listener ignores rapid repeat clicks, so a quick double tap reaches onClick
    // once.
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
    // clickViewOne and clickViewTwo only get a click listener and fill no activity field, so later
    // code reaches them only through viewClickOne and viewClickTwo.
    view = Utils.findRequiredView(source, R.id.clickViewOne, "method 'onClick'");
    viewClickOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.clickViewTwo, "method 'onClick'");
    viewClickTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MenZhenOperationPieActivity target = this.target;
    // target is cleared before anything else, so a repeated unbind() fails here instead of
    // touching views that are already released.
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

    // Listeners are removed through the views saved here, because the activity's fields were set
    // to null just above and the two click-only views never had one.
    viewReturn.setOnClickListener(null);
    viewReturn = null;
    viewRightMenu.setOnClickListener(null);
    viewRightMenu = null;
    viewSelectDate.setOnClickListener(null);
    viewSelectDate = null;
    viewClickOne.setOnClickListener(null);
    viewClickOne = null;
    viewClickTwo.setOnClickListener(null);
    viewClickTwo = null;
  }
}
