/*
 * Binds SalaryManagementInformationActivity. The constructor fills five view fields and sends
 * clicks from four views to target.onClick, keeping those four so unbind can detach them. unbind
 * runs once, nulling the fields and listeners. A missing required id fails construction.
 */
package com.hr.deanoffice.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class SalaryManagementInformationActivity_ViewBinding implements Unbinder {
  private SalaryManagementInformationActivity target;

  private View viewIvMoreAdd;

  private View viewTvBefore;

  private View viewTvAfter;

  private View viewTvLeft;

  public SalaryManagementInformationActivity_ViewBinding(
      final SalaryManagementInformationActivity target, View source) {
    this.target = target;

    View view;
    // ivMoreAdd, tvBefore and tvAfter are needed both as fields and as click sources, so each is
    // found once as a View and cast for the field; the same View is kept for its listener.
    view = Utils.findRequiredView(source, R.id.ivMoreAdd, "field 'ivMoreAdd' and method 'onClick'");
    target.ivMoreAdd = Utils.castView(view, R.id.ivMoreAdd, "field 'ivMoreAdd'", ImageView.class);
    viewIvMoreAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBefore, "field 'tvBefore' and method 'onClick'");
    target.tvBefore = Utils.castView(view, R.id.tvBefore, "field 'tvBefore'", TextView.class);
    viewTvBefore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tvTime and ry are fields only; no click listener is set on them.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvAfter, "field 'tvAfter' and method 'onClick'");
    target.tvAfter = Utils.castView(view, R.id.tvAfter, "field 'tvAfter'", TextView.class);
    viewTvAfter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ry = Utils.findRequiredViewAsType(source, R.id.ry, "field 'ry'", RecyclerView.class);
    // tvLeft has no field on the activity and is kept here only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.tvLeft, "method 'onClick'");
    viewTvLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SalaryManagementInformationActivity target = this.target;
    // Setting target to null first makes a second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMoreAdd = null;
    target.tvBefore = null;
    target.tvTime = null;
    target.tvAfter = null;
    target.ry = null;

    // Listeners are removed before the references go, so taps on the retained views can no longer
    // reach the released activity.
    viewIvMoreAdd.setOnClickListener(null);
    viewIvMoreAdd = null;
    viewTvBefore.setOnClickListener(null);
    viewTvBefore = null;
    viewTvAfter.setOnClickListener(null);
    viewTvAfter = null;
    viewTvLeft.setOnClickListener(null);
    viewTvLeft = null;
  }
}
