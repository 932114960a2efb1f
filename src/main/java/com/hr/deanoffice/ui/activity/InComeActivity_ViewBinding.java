/*
 * Looks up the activity's views by id, stores them in its fields and wires five of them to its
 * onClick through debouncing listeners; unbind later clears both. A missing or wrongly typed view
 * fails at bind time, with a message built from the description string naming the field and
 * method.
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

public class InComeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind throws.
   */
  private InComeActivity target;

  /**
   * The five click views are kept only so unbind can detach their listeners.
   */
  private View viewReturn;

  private View viewRightMenu;

  private View viewSelectDate;

  private View viewLast;

  private View viewNext;

  /**
   * source is the root view that holds the ids. Each view is looked up and type-checked before its
   * field is set.
   */
  public InComeActivity_ViewBinding(final InComeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.topbar_return, "field 'mReturn' and method 'onClick'");
    target.mReturn = Utils.castView(view, R.id.topbar_return, "field 'mReturn'", ImageView.class);
    viewReturn = view;
    // DebouncingOnClickListener drops further clicks until the current one has been handled. That
    // gate is shared by every such listener, so a fast double tap on previous or next steps only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views with no click handler are found and cast in a single call.
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.topbar_title_text, "field 'mTitleText'", TextView.class);
    target.mDateText = Utils.findRequiredViewAsType(source, R.id.date_text, "field 'mDateText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_menu, "field 'mRightMenu' and method 'onClick'");
    target.mRightMenu = Utils.castView(view, R.id.right_menu, "field 'mRightMenu'", TextView.class);
    viewRightMenu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mPagerRg = Utils.findRequiredViewAsType(source, R.id.rg_viewpager_tab, "field 'mPagerRg'", RadioGroup.class);
    target.mPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mPager'", ViewPager.class);
    target.mPieCheck = Utils.findRequiredViewAsType(source, R.id.radio_pie, "field 'mPieCheck'", RadioButton.class);
    target.mBarCheck = Utils.findRequiredViewAsType(source, R.id.radio_same_term, "field 'mBarCheck'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.select_date, "field 'selectDate' and method 'onClick'");
    target.selectDate = Utils.castView(view, R.id.select_date, "field 'selectDate'", LinearLayout.class);
    viewSelectDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.previous, "field 'mLast' and method 'onClick'");
    target.mLast = Utils.castView(view, R.id.previous, "field 'mLast'", ImageView.class);
    viewLast = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.next, "field 'mNext' and method 'onClick'");
    target.mNext = Utils.castView(view, R.id.next, "field 'mNext'", ImageView.class);
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    InComeActivity target = this.target;
    // Guards against a second unbind; target is nulled right after so the guard works next time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the activity drop its view references after unbind.
    target.mReturn = null;
    target.mTitleText = null;
    target.mDateText = null;
    target.mRightMenu = null;
    target.mPagerRg = null;
    target.mPager = null;
    target.mPieCheck = null;
    target.mBarCheck = null;
    target.selectDate = null;
    target.mLast = null;
    target.mNext = null;

    // Listeners are removed so the views no longer call back into the activity.
    viewReturn.setOnClickListener(null);
    viewReturn = null;
    viewRightMenu.setOnClickListener(null);
    viewRightMenu = null;
    viewSelectDate.setOnClickListener(null);
    viewSelectDate = null;
    viewLast.setOnClickListener(null);
    viewLast = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
  }
}
