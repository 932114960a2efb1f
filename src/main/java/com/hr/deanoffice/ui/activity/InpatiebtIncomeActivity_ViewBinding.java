/*
 * Connects InpatiebtIncomeActivity's annotated fields to views found under source and routes
 * clicks on the five clickable views to its onClick. The constructor looks up each view by id,
 * casts it to the field's type and installs a debouncing click listener where a click is bound.
 * unbind reverses all of this once, nulling the fields and removing the listeners.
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

public class InpatiebtIncomeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private InpatiebtIncomeActivity target;

  /**
   * Each of these fields keeps one clickable view so that unbind can detach its listener.
   */
  private View view2131297241;

  private View view2131298335;

  private View view2131298786;

  private View view2131297851;

  private View view2131297449;

  public InpatiebtIncomeActivity_ViewBinding(final InpatiebtIncomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source; the description string names the
    // field and method for that error message.
    view = Utils.findRequiredView(source, R.id.return1, "field 'mReturn' and method 'onClick'");
    target.mReturn = Utils.castView(view, R.id.return1, "field 'mReturn'", ImageView.class);
    view2131297241 = view;
    // DebouncingOnClickListener drops repeated clicks in quick succession before forwarding to
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mTitleText'", TextView.class);
    target.mDateText = Utils.findRequiredViewAsType(source, R.id.date_text, "field 'mDateText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_menu, "field 'mRightMenu' and method 'onClick'");
    target.mRightMenu = Utils.castView(view, R.id.right_menu, "field 'mRightMenu'", TextView.class);
    view2131298335 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mPagerRg = Utils.findRequiredViewAsType(source, R.id.pager_rg, "field 'mPagerRg'", RadioGroup.class);
    target.mPager = Utils.findRequiredViewAsType(source, R.id.second_pager, "field 'mPager'", ViewPager.class);
    target.mPieCheck = Utils.findRequiredViewAsType(source, R.id.pie_check, "field 'mPieCheck'", RadioButton.class);
    target.mBarCheck = Utils.findRequiredViewAsType(source, R.id.bar_check, "field 'mBarCheck'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.select_date, "field 'selectDate' and method 'onClick'");
    target.selectDate = Utils.castView(view, R.id.select_date, "field 'selectDate'", LinearLayout.class);
    view2131298786 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next, "field 'mNext' and method 'onClick'");
    target.mNext = Utils.castView(view, R.id.next, "field 'mNext'", ImageView.class);
    view2131297851 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // bt_prev has no field in the activity, only a click listener, so it is kept only here.
    view = Utils.findRequiredView(source, R.id.bt_prev, "method 'onClick'");
    view2131297449 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InpatiebtIncomeActivity target = this.target;
    // A second unbind call fails here instead of touching views that are already cleared.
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

    // Removing the listeners stops the views from keeping references to the activity after unbind.
    view2131297241.setOnClickListener(null);
    view2131297241 = null;
    view2131298335.setOnClickListener(null);
    view2131298335 = null;
    view2131298786.setOnClickListener(null);
    view2131298786 = null;
    view2131297851.setOnClickListener(null);
    view2131297851 = null;
    view2131297449.setOnClickListener(null);
    view2131297449 = null;
  }
}
