/*
 * Binds views from an inflated layout to fields of an OperationOfficeWorkloadActivity and sends
 * clicks on five of those views to the activity's single onClick method. The constructor looks up
 * each view by id and casts it when a typed field receives it. It also keeps each clickable view
 * in a field of its own, so unbind can detach that view's listener later. unbind nulls every
 * target field the constructor set, along with those view references, and may run only once per
 * binding.
 */
package com.hr.deanoffice.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hr.deanoffice.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OperationOfficeWorkloadActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity only between construction and unbind; null afterwards marks the bindings as
   * cleared.
   */
  private OperationOfficeWorkloadActivity target;

  /**
   * The clickable views are kept here, apart from the target's fields, so unbind can still remove
   * their listeners after it has nulled the target fields.
   */
  private View viewReturn;

  private View viewRightMenu;

  private View viewSelectDate;

  private View viewNext;

  private View viewDateType;

  public OperationOfficeWorkloadActivity_ViewBinding(final OperationOfficeWorkloadActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string goes into the error Butterknife raises when source has no view with
    // this id.
    view = Utils.findRequiredView(source, R.id.return_btn, "field 'mReturn' and method 'onClick'");
    target.mReturn = Utils.castView(view, R.id.return_btn, "field 'mReturn'", ImageView.class);
    viewReturn = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a double
    // tap reaches target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every handler calls the same onClick, so that method must tell the views apart by v's
        // id.
        target.onClick(v);
      }
    });
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.title_text_name, "field 'mTitleText'", TextView.class);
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
    // date_type is bound only for its click; no target field holds it, so viewDateType is its only
    // reference here.
    view = Utils.findRequiredView(source, R.id.date_type, "method 'onClick'");
    viewDateType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    OperationOfficeWorkloadActivity target = this.target;
    // A second call throws, because the first call already set target to null.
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

    // Clearing the listeners releases the anonymous handlers that capture target, so these views
    // no longer keep the activity reachable.
    viewReturn.setOnClickListener(null);
    viewReturn = null;
    viewRightMenu.setOnClickListener(null);
    viewRightMenu = null;
    viewSelectDate.setOnClickListener(null);
    viewSelectDate = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
    viewDateType.setOnClickListener(null);
    viewDateType = null;
  }
}
