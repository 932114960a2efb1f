/*
 * Binds ZhuyuanDocActivity's annotated fields to the views found in source, and routes clicks on
 * five views to the activity's onClick through listeners that drop rapid repeat clicks. The
 * clickable views are kept so that unbind can detach their listeners after nulling the activity's
 * fields. unbind works once: a second call throws, because target has already been cleared.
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

public class ZhuyuanDocActivity_ViewBinding implements Unbinder {
  private ZhuyuanDocActivity target;

  /**
   * The clickable views are held here only so that unbind can remove their listeners.
   */
  private View returnView;

  private View rightMenuView;

  private View selectDateView;

  private View nextView;

  private View prevView;

  public ZhuyuanDocActivity_ViewBinding(final ZhuyuanDocActivity target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredView fails with the given description if the id is absent from the layout,
    // so a layout without any of these views cannot be bound.
    view = Utils.findRequiredView(source, R.id.return_btn, "field 'mReturn' and method 'onClick'");
    target.mReturn = Utils.castView(view, R.id.return_btn, "field 'mReturn'", ImageView.class);
    returnView = view;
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
    rightMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mPagerRg = Utils.findRequiredViewAsType(source, R.id.pager_rg, "field 'mPagerRg'", RadioGroup.class);
    target.mPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mPager'", ViewPager.class);
    target.mPieCheck = Utils.findRequiredViewAsType(source, R.id.pie_check, "field 'mPieCheck'", RadioButton.class);
    target.mBarCheck = Utils.findRequiredViewAsType(source, R.id.bar_check, "field 'mBarCheck'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.select_date, "field 'selectDate' and method 'onClick'");
    target.selectDate = Utils.castView(view, R.id.select_date, "field 'selectDate'", LinearLayout.class);
    selectDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next, "field 'mNext' and method 'onClick'");
    target.mNext = Utils.castView(view, R.id.next, "field 'mNext'", ImageView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // prev has no field on the activity; only its click listener is bound.
    view = Utils.findRequiredView(source, R.id.prev, "method 'onClick'");
    prevView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ZhuyuanDocActivity target = this.target;
    // Guards against a second unbind once target has been set to null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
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

    // Removes each listener so that clicks arriving after unbind no longer reach the activity.
    returnView.setOnClickListener(null);
    returnView = null;
    rightMenuView.setOnClickListener(null);
    rightMenuView = null;
    selectDateView.setOnClickListener(null);
    selectDateView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    prevView.setOnClickListener(null);
    prevView = null;
  }
}
