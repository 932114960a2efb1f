/*
 * Connects the views of an OfficeInComeActivity layout to the activity's fields and sends clicks
 * on six of them to the activity's single onClick method. The constructor looks up each view by id
 * in the source view, casts it to the field's type, and keeps its own reference to every clickable
 * view. unbind later clears the activity's fields and then those listeners. Binding happens once
 * per instance: a second unbind call throws an IllegalStateException.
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

public class OfficeInComeActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  private OfficeInComeActivity target;

  /**
   * Clickable views are kept here, apart from the activity's fields, so that unbind can still
   * remove their listeners after it has nulled those fields.
   */
  private View mReturnView;

  private View mRightMenuView;

  private View selectDateView;

  private View mLastView;

  private View mNextView;

  private View mSelectDeptView;

  public OfficeInComeActivity_ViewBinding(final OfficeInComeActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method in the error raised when the layout has no
    // view with this id.
    view = Utils.findRequiredView(source, R.id.empty_return_home, "field 'mReturn' and method 'onClick'");
    target.mReturn = Utils.castView(view, R.id.empty_return_home, "field 'mReturn'", ImageView.class);
    mReturnView = view;
    // DebouncingOnClickListener forwards a click to doClick and ignores rapid repeat clicks that
    // follow it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view shares this handler, and the activity tells them apart by the
        // view's id.
        target.onClick(v);
      }
    });
    // findRequiredViewAsType does lookup and cast in one step, for views that need only a field
    // and no listener.
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.empty_back_title, "field 'mTitleText'", TextView.class);
    target.mDateText = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'mDateText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_empty_back_right, "field 'mRightMenu' and method 'onClick'");
    target.mRightMenu = Utils.castView(view, R.id.tv_empty_back_right, "field 'mRightMenu'", TextView.class);
    mRightMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mPagerRg = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'mPagerRg'", RadioGroup.class);
    target.mPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mPager'", ViewPager.class);
    target.mPieCheck = Utils.findRequiredViewAsType(source, R.id.rbConven, "field 'mPieCheck'", RadioButton.class);
    target.mBarCheck = Utils.findRequiredViewAsType(source, R.id.rbWestern, "field 'mBarCheck'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.tvTime, "field 'selectDate' and method 'onClick'");
    // The cast checks the view against LinearLayout and throws, naming the field, if the layout
    // holds another type.
    target.selectDate = Utils.castView(view, R.id.tvTime, "field 'selectDate'", LinearLayout.class);
    selectDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mHeadMomLast, "field 'mLast' and method 'onClick'");
    target.mLast = Utils.castView(view, R.id.mHeadMomLast, "field 'mLast'", ImageView.class);
    mLastView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mHeadNextNext, "field 'mNext' and method 'onClick'");
    target.mNext = Utils.castView(view, R.id.mHeadNextNext, "field 'mNext'", ImageView.class);
    mNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlPoc, "field 'mSelectDept' and method 'onClick'");
    target.mSelectDept = Utils.castView(view, R.id.rlPoc, "field 'mSelectDept'", LinearLayout.class);
    mSelectDeptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OfficeInComeActivity target = this.target;
    // A second call finds target already null and throws here, before any field or listener is
    // touched again.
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
    target.mLast = null;
    target.mNext = null;
    target.mSelectDept = null;
    target.loadingLayout = null;

    // The anonymous listeners capture target, so removing them stops these views from keeping the
    // activity reachable.
    mReturnView.setOnClickListener(null);
    mReturnView = null;
    mRightMenuView.setOnClickListener(null);
    mRightMenuView = null;
    selectDateView.setOnClickListener(null);
    selectDateView = null;
    mLastView.setOnClickListener(null);
    mLastView = null;
    mNextView.setOnClickListener(null);
    mNextView = null;
    mSelectDeptView.setOnClickListener(null);
    mSelectDeptView = null;
  }
}
