/*
 * Connects the fragment's annotated fields to views found by id in the inflated layout, and routes
 * clicks on the add and delete rows to onViewClicked. The constructor looks up every view and
 * fails if an id is missing or a view has the wrong type. unbind reverses this once, nulling the
 * fields and detaching both click listeners.
 */
package com.hr.deanoffice.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;
import com.hr.deanoffice.parent.view.refresh.SmartRefreshLayout;

public class ResidentDoctorInspectionFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, so a second unbind sees null and throws.
   */
  private ResidentDoctorInspectionFragment target;

  /**
   * The click views are kept so that unbind can remove their listeners later.
   */
  private View llAddView;

  private View llDeleteView;

  public ResidentDoctorInspectionFragment_ViewBinding(
      final ResidentDoctorInspectionFragment target, View source) {
    this.target = target;

    View view;
    // The quoted description names the field in the error raised when the id is absent or the view
    // is not of the requested class.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ry = Utils.findRequiredViewAsType(source, R.id.ry, "field 'ry'", RecyclerView.class);
    target.tvYzName = Utils.findRequiredViewAsType(source, R.id.tv_yz_name, "field 'tvYzName'", TextView.class);
    target.tvYzSex = Utils.findRequiredViewAsType(source, R.id.tv_yz_sex, "field 'tvYzSex'", TextView.class);
    target.tvYzAge = Utils.findRequiredViewAsType(source, R.id.tv_yz_age, "field 'tvYzAge'", TextView.class);
    target.tvYzNum = Utils.findRequiredViewAsType(source, R.id.tv_yz_num, "field 'tvYzNum'", TextView.class);
    target.tvYzTend = Utils.findRequiredViewAsType(source, R.id.tv_yz_tend, "field 'tvYzTend'", TextView.class);
    target.tvYzPactcode = Utils.findRequiredViewAsType(source, R.id.tv_yz_pactcode, "field 'tvYzPactcode'", TextView.class);
    target.tvYzMoneyNum = Utils.findRequiredViewAsType(source, R.id.tv_yz_money_num, "field 'tvYzMoneyNum'", TextView.class);
    target.rootLl = Utils.findRequiredViewAsType(source, R.id.root_ll, "field 'rootLl'", LinearLayout.class);
    target.llHistoryCheck = Utils.findRequiredViewAsType(source, R.id.ll_history_check, "field 'llHistoryCheck'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_add, "method 'onViewClicked'");
    llAddView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_delete, "method 'onViewClicked'");
    llDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is nulled, so the view fields can still be cleared
    // through it.
    ResidentDoctorInspectionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ry = null;
    target.tvYzName = null;
    target.tvYzSex = null;
    target.tvYzAge = null;
    target.tvYzNum = null;
    target.tvYzTend = null;
    target.tvYzPactcode = null;
    target.tvYzMoneyNum = null;
    target.rootLl = null;
    target.llHistoryCheck = null;
    target.refreshLayout = null;

    // Removing the listeners drops their reference to the fragment through target.
    llAddView.setOnClickListener(null);
    llAddView = null;
    llDeleteView.setOnClickListener(null);
    llDeleteView = null;
  }
}
