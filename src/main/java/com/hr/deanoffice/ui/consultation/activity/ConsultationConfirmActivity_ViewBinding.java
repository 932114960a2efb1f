/*
 * Connects a ConsultationConfirmActivity to the views of its inflated layout. The constructor
 * looks up each required id under source, casts the view to the declared type and stores it in the
 * matching activity field. It also attaches click listeners to three views, and all three forward
 * to the activity's single onViewClicked handler. unbind reverses this by nulling every field and
 * detaching the listeners, and it may run only once per binding.
 */
package com.hr.deanoffice.ui.consultation.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;
import com.hr.deanoffice.ui.view.View.Custom1LinearLayout;
import com.hr.deanoffice.ui.view.View.Custom2LinearLayout;

public class ConsultationConfirmActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, and a null here is how a second unbind call is
   * detected.
   */
  private ConsultationConfirmActivity target;

  /**
   * Kept only so unbind can remove the listener set on the history-visiting view; the same holds
   * for the two fields below.
   */
  private View viewHisVisiting;

  private View viewSelectDept;

  private View viewBack;

  public ConsultationConfirmActivity_ViewBinding(final ConsultationConfirmActivity target,
      View source) {
    this.target = target;

    // Reused holder for the views that need both a lookup and a listener, so the listener and the
    // cast field refer to the same view instance.
    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // A required lookup fails with an exception carrying the description string when the id is not
    // in source. A layout lacking any of these ids therefore fails here rather than later through
    // a null field.
    view = Utils.findRequiredView(source, R.id.tv_select_dept, "field 'tvSelectDept' and method 'onViewClicked'");
    target.tvSelectDept = Utils.castView(view, R.id.tv_select_dept, "field 'tvSelectDept'", TextView.class);
    viewSelectDept = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a fast double tap calls onViewClicked once. The activity tells the three click sources
    // apart by the id of the view passed in v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlResidentSelect = Utils.findRequiredViewAsType(source, R.id.rl_resident_select, "field 'rlResidentSelect'", RelativeLayout.class);
    target.tvDept = Utils.findRequiredViewAsType(source, R.id.tv_dept, "field 'tvDept'", Custom1LinearLayout.class);
    target.tvTime1 = Utils.findRequiredViewAsType(source, R.id.tv_time1, "field 'tvTime1'", Custom1LinearLayout.class);
    target.tvDoctor = Utils.findRequiredViewAsType(source, R.id.tv_doctor, "field 'tvDoctor'", Custom1LinearLayout.class);
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", Custom1LinearLayout.class);
    target.tvApplyDoctor = Utils.findRequiredViewAsType(source, R.id.tv_apply_doctor, "field 'tvApplyDoctor'", Custom1LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_his_visiting, "field 'tvHisVisiting' and method 'onViewClicked'");
    target.tvHisVisiting = Utils.castView(view, R.id.tv_his_visiting, "field 'tvHisVisiting'", TextView.class);
    viewHisVisiting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvDiseaseSummary1 = Utils.findRequiredViewAsType(source, R.id.tv_disease_summary1, "field 'tvDiseaseSummary1'", Custom2LinearLayout.class);
    target.tvDiseaseSummary2 = Utils.findRequiredViewAsType(source, R.id.tv_disease_summary2, "field 'tvDiseaseSummary2'", Custom2LinearLayout.class);
    target.tvDiseaseSummary3 = Utils.findRequiredViewAsType(source, R.id.tv_disease_summary3, "field 'tvDiseaseSummary3'", Custom2LinearLayout.class);
    target.tvDiseaseSummary4 = Utils.findRequiredViewAsType(source, R.id.tv_disease_summary4, "field 'tvDiseaseSummary4'", Custom2LinearLayout.class);
    target.swip = Utils.findRequiredViewAsType(source, R.id.swip, "field 'swip'", SwipeRefreshLayout.class);
    target.fl = Utils.findRequiredViewAsType(source, R.id.his_record_container, "field 'fl'", FrameLayout.class);
    target.ry = Utils.findRequiredViewAsType(source, R.id.ry, "field 'ry'", RecyclerView.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.nestedScroll = Utils.findRequiredViewAsType(source, R.id.nested_scroll, "field 'nestedScroll'", NestedScrollView.class);
    // The back button is bound only for its click. The activity has no field for it, so viewBack
    // is the only reference kept.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ConsultationConfirmActivity target = this.target;
    // Clearing this.target right after the check makes any second call fail here instead of
    // nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvSelectDept = null;
    target.rlResidentSelect = null;
    target.tvDept = null;
    target.tvTime1 = null;
    target.tvDoctor = null;
    target.view1 = null;
    target.tvTime = null;
    target.tvApplyDoctor = null;
    target.tvName = null;
    target.tvNumber = null;
    target.tvHisVisiting = null;
    target.tvDiseaseSummary1 = null;
    target.tvDiseaseSummary2 = null;
    target.tvDiseaseSummary3 = null;
    target.tvDiseaseSummary4 = null;
    target.swip = null;
    target.fl = null;
    target.ry = null;
    target.llRoot = null;
    target.nestedScroll = null;

    // Removing the listeners drops the anonymous classes that capture target, so these views no
    // longer keep the activity reachable after unbind.
    viewSelectDept.setOnClickListener(null);
    viewSelectDept = null;
    viewHisVisiting.setOnClickListener(null);
    viewHisVisiting = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
