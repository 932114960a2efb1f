/*
 * Connects the doctor workload statistics screen's views and click handling to its layout. The
 * constructor looks up each required view in the source view by resource id, stores it in the
 * target's fields, and wraps the clickable ones in debouncing listeners that forward to the
 * target's onClick. unbind reverses this by clearing the fields and detaching the listeners, so it
 * may run only once, after construction.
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

public class HospitalDoctorWorkloadStatisticsActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the bindings as cleared.
   */
  private HospitalDoctorWorkloadStatisticsActivity target;

  /**
   * Each of the five view fields keeps a clickable view so unbind can remove its listener, even
   * when the target has no field for it, as with the date_reduce view.
   */
  private View viewReturn;

  private View viewRightMenu;

  private View viewSelectDate;

  private View viewNext;

  private View viewDateReduce;

  public HospitalDoctorWorkloadStatisticsActivity_ViewBinding(
      final HospitalDoctorWorkloadStatisticsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is missing from the layout,
    // and castView checks the type, so a layout mismatch shows up here rather than later as a null
    // or wrongly typed field.
    view = Utils.findRequiredView(source, R.id.return_iv, "field 'mReturn' and method 'onClick'");
    target.mReturn = Utils.castView(view, R.id.return_iv, "field 'mReturn'", ImageView.class);
    viewReturn = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession; every
    // clickable view calls the same target.onClick, which must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.text, "field 'mTitleText'", TextView.class);
    target.mDateText = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'mDateText'", TextView.class);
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
    view = Utils.findRequiredView(source, R.id.next_iv, "field 'mNext' and method 'onClick'");
    target.mNext = Utils.castView(view, R.id.next_iv, "field 'mNext'", ImageView.class);
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rlNoData'", RelativeLayout.class);
    target.ryList1 = Utils.findRequiredViewAsType(source, R.id.recycler_list1, "field 'ryList1'", RecyclerView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_noData, "field 'llNoData'", LinearLayout.class);
    target.space = Utils.findRequiredViewAsType(source, R.id.space, "field 'space'", Space.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'll'", LinearLayout.class);
    // Bound only for its click; no target field receives this view.
    view = Utils.findRequiredView(source, R.id.date_reduce, "method 'onClick'");
    viewDateReduce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    HospitalDoctorWorkloadStatisticsActivity target = this.target;
    // A second call ends here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views are released so that the check above catches any later call.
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

    // The listeners are removed from the saved views because they capture the target; left
    // attached, they would keep the activity reachable through the view tree.
    viewReturn.setOnClickListener(null);
    viewReturn = null;
    viewRightMenu.setOnClickListener(null);
    viewRightMenu = null;
    viewSelectDate.setOnClickListener(null);
    viewSelectDate = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
    viewDateReduce.setOnClickListener(null);
    viewDateReduce = null;
  }
}
