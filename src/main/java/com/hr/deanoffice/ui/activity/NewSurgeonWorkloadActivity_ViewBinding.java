/*
 * Connects NewSurgeonWorkloadActivity to its layout. The constructor finds each required view by
 * id in source, stores it in the activity's field with a type check, and attaches debouncing click
 * listeners that forward to the activity's single onClick. unbind reverses this once, setting the
 * fields back to null and detaching the listeners.
 */
package com.hr.deanoffice.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

/**
 * Keeps the target and every clickable view so that unbind can reach them after binding.
 */
public class NewSurgeonWorkloadActivity_ViewBinding implements Unbinder {
  private NewSurgeonWorkloadActivity target;

  private View viewReturn;

  private View viewRightMenu;

  private View viewSelectDate;

  private View viewNext;

  private View viewPre;

  /**
   * A missing id or a view of the wrong type throws while binding, with a message naming the field
   * and method involved.
   */
  public NewSurgeonWorkloadActivity_ViewBinding(final NewSurgeonWorkloadActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.return_btn, "field 'mReturn' and method 'onClick'");
    target.mReturn = Utils.castView(view, R.id.return_btn, "field 'mReturn'", ImageView.class);
    viewReturn = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling doClick, so onClick runs
    // once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mTitleText'", TextView.class);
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
    view = Utils.findRequiredView(source, R.id.select_date, "field 'selectDate' and method 'onClick'");
    target.selectDate = Utils.castView(view, R.id.select_date, "field 'selectDate'", LinearLayout.class);
    viewSelectDate = view;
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
    target.rlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rlNoData'", RelativeLayout.class);
    target.ryList1 = Utils.findRequiredViewAsType(source, R.id.ry_list1, "field 'ryList1'", RecyclerView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.space = Utils.findRequiredViewAsType(source, R.id.space, "field 'space'", Space.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    // The pre button gets only a click handler and no field on the activity.
    view = Utils.findRequiredView(source, R.id.pre, "method 'onClick'");
    viewPre = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    NewSurgeonWorkloadActivity target = this.target;
    // Binding can be cleared only once; the first unbind sets target to null, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mReturn = null;
    target.mTitleText = null;
    target.mDateText = null;
    target.mRightMenu = null;
    target.selectDate = null;
    target.mNext = null;
    target.rlNoData = null;
    target.ryList1 = null;
    target.tvNoData = null;
    target.llNoData = null;
    target.space = null;
    target.rlTitle = null;
    target.ll = null;

    // Removing the listeners stops these views from holding references back to the activity after
    // unbinding.
    viewReturn.setOnClickListener(null);
    viewReturn = null;
    viewRightMenu.setOnClickListener(null);
    viewRightMenu = null;
    viewSelectDate.setOnClickListener(null);
    viewSelectDate = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
    viewPre.setOnClickListener(null);
    viewPre = null;
  }
}
